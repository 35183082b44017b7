package com.ralterel.sdk;

import android.graphics.Canvas;
import android.graphics.Paint;

public class FillDrawer extends Drawer {

    public FillDrawer(Paint paint, IndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    /**
     * Ignores indicators that aren't ColorPositionValue. For the selected and previous dots the
     * coordinate along the orientation axis comes from the value; all else comes from the caller.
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

        int selectedCoordinate = indicatorConfig.getOrientation() == Orientation.HORIZONTAL ? coordinateX : coordinateY;
        int color;
        // With interactive animation the current dot is matched on selectedPosition, otherwise on
        // indicatorSelectedPosition and gets selectedColor. The previous dot uses the previous
        // coordinate. It and every other dot get unselectedColor.
        if (indicatorConfig.isInteractiveAnimation()) {
            if (position == selectedPosition) {
                selectedCoordinate = multiDrawValue.getSelectedCoordinate();
                color = selectedColor;
            } else if (position == previousSelectedPosition) {
                selectedCoordinate = multiDrawValue.getPreviousCoordinate();
                color = unselectedColor;
            } else {
                color = unselectedColor;
            }
        } else {
            if (position == indicatorSelectedPosition) {
                selectedCoordinate = multiDrawValue.getSelectedCoordinate();
                color = selectedColor;
            } else if (position == previousSelectedPosition) {
                selectedCoordinate = multiDrawValue.getPreviousCoordinate();
                color = unselectedColor;
            } else {
                color = unselectedColor;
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
