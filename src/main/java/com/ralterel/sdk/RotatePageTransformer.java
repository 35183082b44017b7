/*
 * Gives slider pages a flip effect. Each page is translated back by its own offset so that it
 * stays in place. Only the page within half a page of the centre is visible, and pages up to one
 * page away on either side are rotated about the Y axis.
 */
package com.ralterel.sdk;

import android.view.View;

import com.smarteist.autoimageslider.SliderPager;

public class RotatePageTransformer implements SliderPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        // Undoes the pager's own horizontal shift; for example, position 0.5 on a 400 px page
        // moves the page by -200 px.
        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(12000);

        if (position < 0.5 && position > -0.5)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);

        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            // For position -0.25 the rotation is 180 × 1.75 = 315 degrees; at position 0 it
            // reaches 360.
            view.setRotationY(180 * (1 - Math.abs(position) + 1));

        } else if (position <= 1) {
            view.setAlpha(1);
            // Mirrors the left side, so position 0.25 rotates the page to -315 degrees.
            view.setRotationY(-180 * (1 - Math.abs(position) + 1));

        } else {
            view.setAlpha(0);
        }

    }
}
