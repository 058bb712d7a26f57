/*
 * Starts whatever activity the manifest names as launcher, waits for it to finish, then checks the
 * intent it started and builds StationQuery from that intent. waitFor is also used by
 * StationQueryTest to wait for work that finishes by posting to the main looper.
 */
package com.alronor.shenyangbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alronor.busline.cyrevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does: Welcome loads the bundled database and opens StationQuery. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /** Runs the main looper's messages until the background work that posts them is done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A ten-second deadline; the assert fails the test rather than let it loop forever.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the background thread time, then idle runs whatever it has posted.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startOpensStationQueryWithTheDatabaseLists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is resolved from the manifest rather than named, so the cast to Welcome
        // below fails if another activity becomes the launcher.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Welcome welcome = (Welcome) Robolectric.buildActivity(launcher, launch).setup().get();

        // The loop ends only once Welcome has called finish().
        waitFor(welcome::isFinishing);
        assertEquals(R.drawable.greenlight, shadowOf(welcome.lightView.getDrawable()).getCreatedFromResId());
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(StationQuery.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("1", "5", "10"), started.getStringArrayListExtra("busline"));
        assertEquals(7, started.getStringArrayListExtra("station").size());

        StationQuery query = Robolectric.buildActivity(StationQuery.class, started).setup().get();
        // Four tabs are built only because RealTabs lets the framework's tab code run.
        assertEquals(4, query.getTabHost().getTabWidget().getTabCount());
        // The completion list filters off the main thread, hence the wait. "1" matches the lines
        // "1" and "10" but not "5", giving two items with "10" second.
        query.lineInput.requestFocus();
        query.lineInput.setText("1");
        waitFor(() -> query.lineInput.getAdapter().getCount() == 2);
        assertEquals("10", query.lineInput.getAdapter().getItem(1));
    }
}
