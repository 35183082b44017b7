package com.ralterel.sdk;

/**
 * A value that an animation gives its listener and a drawer draws from.
 */
public interface Indicator {}
