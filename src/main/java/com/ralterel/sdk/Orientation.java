/*
 * The axis the indicator dots run along; IndicatorConfig starts at HORIZONTAL.
 */
package com.ralterel.sdk;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
