package com.tik4.app.charsoogh.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows one advert, whose id comes as the "postId" extra.
 */
public class ActivitySingleAdvertise extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdvertiseAdapterTest reads the advert id back from this title.
        setTitle(getIntent().getStringExtra("postId"));
    }
}
