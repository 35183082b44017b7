/*
 * Two coordinates along the indicator's axis, both 0 until set; in the fill drawer test the
 * selected dot lands at selectedCoordinate and the previous one at previousCoordinate, on x when
 * horizontal and on y when vertical.
 */
package com.ralterel.sdk;

/**
 * The coordinates of the selected and the previously selected dot.
 */
public class ColorPositionValue implements Indicator {
    private int selectedCoordinate;
    private int previousCoordinate;

    public int getSelectedCoordinate() {
        return selectedCoordinate;
    }

    public void setSelectedCoordinate(int selectedCoordinate) {
        this.selectedCoordinate = selectedCoordinate;
    }

    public int getPreviousCoordinate() {
        return previousCoordinate;
    }

    public void setPreviousCoordinate(int previousCoordinate) {
        this.previousCoordinate = previousCoordinate;
    }
}
