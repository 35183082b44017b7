package com.ralterel.sdk;

/**
 * Holds the configuration that Ralterel.initialize() made current; null before that.
 */
public final class RalterelClient {
    /**
     * This field is static, so it is lost with the process and initialize() must run again.
     */
    public static RalterelConfiguration configuration;

    private RalterelClient() {}
}
