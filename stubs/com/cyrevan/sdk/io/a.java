package com.cyrevan.sdk.io;

import android.content.BroadcastReceiver;

/**
 * Stand-in for the advertising SDK's installer, which is not part of this project: it holds the
 * receiver that AppInstaller$InstalledBroadcastReceiver unregisters.
 */
public class a {

    public BroadcastReceiver a;
}
