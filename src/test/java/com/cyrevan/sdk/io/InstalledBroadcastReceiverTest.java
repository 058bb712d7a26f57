/*
 * Registers AppInstaller$InstalledBroadcastReceiver for package-added broadcasts. An install of a
 * package with a launcher activity must start that activity once, and then the receiver stops
 * reacting. Re-registered, an install of a package without a launcher activity starts nothing, yet
 * the receiver stops reacting all the same.
 */
package com.cyrevan.sdk.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class InstalledBroadcastReceiverTest {

    @Test
    public void installedAppIsOpenedOnceAndTheReceiverLeaves() {
        Application context = RuntimeEnvironment.getApplication();
        ComponentName offered = new ComponentName("com.example.offered", "com.example.offered.Main");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // Gives the test package manager an activity with a MAIN/LAUNCHER filter, so the installed
        // package has a launch intent to resolve.
        packages.addActivityIfNotPresent(offered);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(offered, launcher);

        // The SDK's part: its installer holds the receiver and registers it for installs.
        a installer = new a();
        // Kept in installer.a, the field the receiver is expected to unregister.
        installer.a = new AppInstaller$InstalledBroadcastReceiver(installer, 1, 2, 3);
        IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // A filter with no data scheme never matches an intent that carries data, and these
        // broadcasts carry a package: URI.
        added.addDataScheme("package");
        context.registerReceiver(installer.a, added);

        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.offered"));
        context.sendBroadcast(installed);
        // Broadcasts are delivered on the main looper, so idle runs onReceive.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(offered, shadowOf(context).getNextStartedActivity().getComponent());

        // The same install again starts nothing, which shows that the receiver left after the
        // first one.
        context.sendBroadcast(installed);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());

        // A package with no launcher activity opens nothing, and the receiver still leaves.
        context.registerReceiver(installer.a, added);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.plain")));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing opens here either, so the receiver left even though com.example.plain started no
        // activity.
        context.sendBroadcast(installed);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
