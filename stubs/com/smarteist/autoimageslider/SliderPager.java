package com.smarteist.autoimageslider;

import android.view.View;

/**
 * Stand-in for the slider library's pager, which no registry here serves: only the page
 * transformer contract that RotatePageTransformer implements.
 */
public class SliderPager {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
