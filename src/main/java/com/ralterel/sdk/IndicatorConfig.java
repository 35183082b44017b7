/*
 * Settings a Drawer reads while painting dots, stored as given with no checks; every int starts at
 * 0, so an unset color is fully transparent and all three positions start out equal.
 */
package com.ralterel.sdk;

/**
 * The page indicator's settings.
 */
public class IndicatorConfig {
    private int unselectedColor;
    private int selectedColor;
    private int radius;
    /**
     * The dot that was selected before; the fill drawer test expects it drawn unselected at the
     * value's previous coordinate.
     */
    private int previousSelectedPosition;
    private int selectedPosition;
    /**
     * In the fill drawer test, selectedPosition picks the highlighted dot when
     * interactiveAnimation is true, and this field picks it when false.
     */
    private int indicatorSelectedPosition;
    private boolean interactiveAnimation;
    /**
     * The fill drawer test expects the coordinates applied on x for HORIZONTAL and on y for
     * VERTICAL.
     */
    private Orientation orientation = Orientation.HORIZONTAL;

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getPreviousSelectedPosition() {
        return previousSelectedPosition;
    }

    public void setPreviousSelectedPosition(int previousSelectedPosition) {
        this.previousSelectedPosition = previousSelectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getIndicatorSelectedPosition() {
        return indicatorSelectedPosition;
    }

    public void setIndicatorSelectedPosition(int indicatorSelectedPosition) {
        this.indicatorSelectedPosition = indicatorSelectedPosition;
    }

    public boolean isInteractiveAnimation() {
        return interactiveAnimation;
    }

    public void setInteractiveAnimation(boolean interactiveAnimation) {
        this.interactiveAnimation = interactiveAnimation;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
