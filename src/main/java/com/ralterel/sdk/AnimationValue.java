/*
 * Mutable size sample: width, height and radius start at 0 and each setter stores its value
 * unchecked; the worm test casts each listener value to this type and reads all three.
 */
package com.ralterel.sdk;

/**
 * The worm's size at one moment.
 */
public class AnimationValue implements Indicator {
    private int width;
    private int height;
    private int radius;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
