package com.ralterel.sdk;

import com.iparand.app.android.R;

/**
 * What a host app may change: the small icon of its notifications and the ids of the high and low
 * priority channels.
 */
public class RalterelConfiguration {
    /**
     * The default that tests expect as a posted notification's small icon.
     */
    private int notificationSmallIcon = R.drawable.ralterel_notification_icon;
    /**
     * Set these ids before initialize(), which creates the channels under them and uses each id as
     * the channel name.
     */
    private String highPriorityChannel = "ralterel_high_priority";
    private String lowPriorityChannel = "ralterel_low_priority";

    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public void setNotificationSmallIcon(int notificationSmallIcon) {
        this.notificationSmallIcon = notificationSmallIcon;
    }

    public String getHighPriorityChannel() {
        return highPriorityChannel;
    }

    public void setHighPriorityChannel(String highPriorityChannel) {
        this.highPriorityChannel = highPriorityChannel;
    }

    public String getLowPriorityChannel() {
        return lowPriorityChannel;
    }

    public void setLowPriorityChannel(String lowPriorityChannel) {
        this.lowPriorityChannel = lowPriorityChannel;
    }
}
