package com.ralterel.sdk;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * One image load, started by into().
 */
public class ImageRequest<T> {
    private RequestBuilder<T> builder;

    ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequest<T> apply(ImageOptions options) {
        builder = builder.apply(options.requestOptions);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
