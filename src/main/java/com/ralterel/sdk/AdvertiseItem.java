package com.ralterel.sdk;

/**
 * One advert of an AdvertiseAdapter; an empty imageUrl shows the app's default image.
 */
public class AdvertiseItem {
    /**
     * A tapped row passes this id to ActivitySingleAdvertise as its "postId" extra.
     */
    public String id;
    public String title;
    public String imageUrl;

    public AdvertiseItem(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
