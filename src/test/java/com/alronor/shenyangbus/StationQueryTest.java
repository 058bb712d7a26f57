/*
 * Drives StationQuery through its buttons on the bundled database and checks what reaches
 * QueryResult or a dialog. start builds the activity with the line and station lists as extras.
 * Each test fills the input fields and clicks a button. startedResult then takes the next started
 * intent, asserts that it targets QueryResult, and builds that activity so its TextViews can be
 * read. route waits out the progress dialog of a route query, and assertFailureDialog checks the
 * failure message and dismisses it.
 */
package com.alronor.shenyangbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.alronor.busline.api.BuslineService;
import com.alronor.busline.cyrevan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The query jobs of the main screen, on the bundled database, through the screen's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class StationQueryTest {

    private ActivityController<StationQuery> controller;
    private StationQuery activity;

    /** StationQuery as Welcome starts it, with the database's lines and stations. */
    @Before
    @SuppressWarnings("unchecked")
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, StationQuery.class)
                .putStringArrayListExtra("busline", BuslineService.getAllLines(context))
                .putStringArrayListExtra("station", BuslineService.getAllStations(context));
        // setup() takes the activity to resumed and visible, so its views and tabs exist before a
        // test touches them.
        controller = Robolectric.buildActivity(StationQuery.class, intent).setup();
        activity = controller.get();
    }

    private Activity startedResult() {
        // getNextStartedActivity consumes the intent it returns, so a second call sees the next
        // one, or null.
        Intent started = shadowOf((Activity) activity).getNextStartedActivity();
        assertEquals(QueryResult.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QueryResult.class, started).setup().get();
    }

    private static String text(Activity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    private AlertDialog route(String start, String end) throws Exception {
        activity.startStationInput.setText(start);
        activity.endStationInput.setText(end);
        activity.findViewById(R.id.btnQuery).performClick();
        // The route query runs off the main thread and shows a ProgressDialog first; the loop
        // waits until a later dialog has replaced it.
        WelcomeTest.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void assertFailureDialog(AlertDialog dialog) {
        assertEquals(activity.getString(R.string.failed_prompt), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so it has to run before isShowing can turn
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lineQueryShowsTheLine() {
        activity.lineInput.setText("1");
        activity.findViewById(R.id.btnLineQuery).performClick();

        Activity result = startedResult();
        assertEquals("1", text(result, R.id.busline));
        assertEquals("普通线路", text(result, R.id.buslinetype));
        assertEquals("5:30-22:00", text(result, R.id.time));
        assertEquals("沈阳公交一公司", text(result, R.id.company));
        assertEquals("沈阳站-太原街-市府广场-中街-", text(result, R.id.startroute));
        assertEquals("中街-市府广场-太原街-沈阳站-", text(result, R.id.endroute));
        assertEquals("空调车 票价1元", text(result, R.id.mark));
    }

    @Test
    public void emptyFieldsShowTheirPrompt() {
        // With the line field empty, the click only shows the prompt toast and moves focus to the
        // field.
        activity.findViewById(R.id.btnLineQuery).performClick();
        assertEquals(activity.getString(R.string.prompt_line), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.lineInput.isFocused());

        activity.startStationInput.setText("太原街");
        // The start station alone is not enough: the end station prompt appears, and the
        // assertNull below shows that no query started.
        activity.findViewById(R.id.btnQuery).performClick();
        assertEquals(activity.getString(R.string.prompt_end_station), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.endStationInput.isFocused());
        assertNull(shadowOf((Activity) activity).getNextStartedActivity());
    }

    @Test
    public void stationQueryOffersItsLines() {
        activity.stationInput.setText("中街");
        activity.findViewById(R.id.btnStationQuery).performClick();
        ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new CharSequence[]{"1", "5"}, choice.getItems());

        // Item 1 is line "5", and its outbound route is the one shown.
        choice.clickOnItem(1);
        assertEquals("市府广场-中街-北陵公园-", text(startedResult(), R.id.startroute));

        // A station that no line serves gives the failure dialog instead of a choice.
        activity.stationInput.setText("故宫");
        activity.findViewById(R.id.btnStationQuery).performClick();
        assertFailureDialog(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void routeQueryOffersDirectLinesThenTransfers() throws Exception {
        assertArrayEquals(new CharSequence[]{"1"}, shadowOf(route("太原街", "中街")).getItems());

        ShadowAlertDialog transfers = shadowOf(route("沈阳站", "北陵公园"));
        assertArrayEquals(new CharSequence[]{"1换乘5"}, transfers.getItems());
        transfers.clickOnItem(0);
        assertTrue(text(startedResult(), R.id.suggest).contains("1  到达  市府广场 或者 中街 站"));

        // No line reaches 沈阳北站, so there is neither a direct line nor a transfer.
        assertFailureDialog(route("沈阳北站", "北陵公园"));

        // A station query that fails counts as no route.
        SQLiteDatabase db = activity.openOrCreateDatabase("lib.so", Context.MODE_PRIVATE, null);
        db.execSQL("DROP TABLE station");
        db.close();
        // These stations gave a transfer above, so only the dropped table changes the result.
        assertFailureDialog(route("沈阳站", "北陵公园"));
    }

    @Test
    public void leavingReleasesTheAdSdk() {
        // The test passes only if b() gives a different object after destroy than before it.
        com.cyrevan.sdk.a before = com.cyrevan.sdk.a.b();
        controller.destroy();
        assertNotSame(before, com.cyrevan.sdk.a.b());
    }
}
