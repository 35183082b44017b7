package com.ralterel.sdk;

import com.iparand.app.android.R;

/**
 * The library's own drawables.
 */
public final class Defaults {
    public static final int ralterel_notification_icon = R.drawable.ralterel_notification_icon;
    public static final int notif_btn_icon_default = R.drawable.notif_btn_icon_default;

    private Defaults() {}
}
