/*
 * Only nests Listener, through which an AnimationBuilder reports each new Indicator value.
 */
package com.ralterel.sdk;

public class ValueController {

    public interface Listener {
        void onValueUpdated(Indicator value);
    }
}
