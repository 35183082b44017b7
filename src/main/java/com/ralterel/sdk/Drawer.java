package com.ralterel.sdk;

import android.graphics.Paint;

/**
 * Draws indicator dots with one paint, by the indicator's settings.
 */
public abstract class Drawer {
    protected Paint paint;
    protected IndicatorConfig indicatorConfig;

    /**
     * Both references are kept as given, so later config changes apply to later draws.
     */
    public Drawer(Paint paint, IndicatorConfig indicatorConfig) {
        this.paint = paint;
        this.indicatorConfig = indicatorConfig;
    }
}
