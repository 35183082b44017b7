/*
 * Extends BaseListener with a nested Callback whose onResult receives a single allow flag.
 */
package com.ralterel.sdk;

public interface OnResultListener extends BaseListener {
    public interface Callback {
        void onResult(boolean allow);
    }
}
