/*
 * Receiver built with an installer object and three event numbers. On each broadcast it takes the
 * intent's data string as a package name. It passes that name, the number 3 and the stored numbers
 * to com.cyrevan.sdk.a.b().a. It then starts the package's launch activity when one exists and
 * unregisters installer.a.
 */
package com.cyrevan.sdk.io;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstaller$InstalledBroadcastReceiver extends BroadcastReceiver {

    private int eventCode;
    private a installer;
    private int eventType;
    private int eventValue;

    public AppInstaller$InstalledBroadcastReceiver(a installer,
                                                   int eventType, int eventCode,
                                                   int eventValue) {
        super();
        this.installer = installer;
        this.eventType = eventType;
        this.eventCode = eventCode;
        this.eventValue = eventValue;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getDataString();
        com.cyrevan.sdk.a.b().a(3, packageName, eventType, eventCode, 0, eventValue);
        // The data string has the form "package:x.y", so removing the prefix leaves "x.y". The
        // call above receives the prefixed form.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName.replace("package:", ""));
        // A package with no launcher activity gives no intent, and nothing is opened.
        if (launch != null) {
            context.startActivity(launch);
        }
        context.unregisterReceiver(installer.a);
    }

}
