/*
 * Holds a log tag and a debug switch for three logging helpers. Debug messages are written only
 * while debug is true, whereas errors and warnings are always logged, each with an in-app billing
 * prefix.
 */
package com.ralterel.sdk;

import android.util.Log;

public class InAppBillingHelper {
    // Are we in debug mode?
    boolean debug = false;
    String tag = "IabHelper";

    void logDebug(String msg) {
        if (debug){
            Log.d(tag, msg);
        }
    }

    void logError(String msg) {
        Log.e(tag, "In-app billing error: " + msg);
    }

    void logWarning(String msg) {
        Log.w(tag, "In-app billing warning: " + msg);
    }

}
