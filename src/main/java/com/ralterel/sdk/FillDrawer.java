package com.ralterel.sdk;

import android.graphics.Canvas;
import android.graphics.Paint;

public class FillDrawer extends Drawer {

    public FillDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    /**
     * Ignores indicators that aren't ColorPositionValue. Only the coordinate along the orientation
     * axis comes from the value; the cross-axis coordinate comes from the caller.
     */
    public void drawShape(Canvas canvas, Indicator indicator, int position, int coordinateX, int coordinateY) {
        if (!(indicator instanceof ColorPositionValue)) return;
        ColorPositionValue multiDrawValue = (ColorPositionValue) indicator;

        int unselectedColor = indicatorConfig.getUnselectedColor();
        int selectedColor = indicatorConfig.getSelectedColor();
        int radius = indicatorConfig.getRadius();
        int previousSelectedPosition = indicatorConfig.getPreviousSelectedPosition();
        int selectedPosition = indicatorConfig.getSelectedPosition();
        int indicatorSelectedPosition = indicatorConfig.getIndicatorSelectedPosition();

        int selectedCoordinate = multiDrawValue.getSelectedCoordinate();
        int color;
        // With interactive animation the current dot is matched on selectedPosition, otherwise on
        // indicatorSelectedPosition. The previous dot uses the previous coordinate. Every other
        // dot keeps the selected coordinate and gets selectedColor.
        if (indicatorConfig.isInteractiveAnimation()) {
            if (position == selectedPosition) {
                selectedCoordinate = multiDrawValue.getSelectedCoordinate();
                color = unselectedColor;
            } else if (position == previousSelectedPosition) {
                selectedCoordinate = multiDrawValue.getPreviousCoordinate();
                color = selectedColor;
            } else {
                color = selectedColor;
            }
        } else {
            if (position == indicatorSelectedPosition) {
                selectedCoordinate = multiDrawValue.getSelectedCoordinate();
                color = unselectedColor;
            } else if (position == previousSelectedPosition) {
                selectedCoordinate = multiDrawValue.getPreviousCoordinate();
                color = selectedColor;
            } else {
                color = selectedColor;
            }
        }

        paint.setColor(color);

        if (indicatorConfig.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(selectedCoordinate, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, selectedCoordinate, radius, paint);
        }
    }

}
