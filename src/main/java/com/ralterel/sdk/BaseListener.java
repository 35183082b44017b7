package com.ralterel.sdk;

/**
 * The common type of the library's listeners.
 */
public interface BaseListener {}
