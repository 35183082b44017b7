package com.ralterel.sdk;

/**
 * The shared core of the library; CoreSingleton is its one instance.
 */
public interface CoreModule {}
