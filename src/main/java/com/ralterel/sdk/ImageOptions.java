package com.ralterel.sdk;

import com.bumptech.glide.request.RequestOptions;

/**
 * Options of an ImageRequest.
 */
public class ImageOptions {
    RequestOptions requestOptions = new RequestOptions();

    /** Loads the image at most size by size pixels. */
    public ImageOptions override(int size) {
        requestOptions = requestOptions.override(size);
        return this;
    }
}
