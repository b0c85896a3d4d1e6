/*
 * Robolectric tests of MainActivity's History page. Records go into the Room database on a worker
 * thread. The test then switches the bottom navigation to History and uses idleUntil to wait for
 * the list or the empty state to reflect the database. The tests cover newest-first order and type
 * labels, delete after a long press and confirmation, and opening a row as a result screen. They
 * also cover the empty state, the long-press tip shown on resume until "never show" is chosen, and
 * the tip dialog's fallback when it has no host.
 */
package com.elvoto.qrscanner.ui.fragment;

import static com.elvoto.qrscanner.ui.FreshApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvoto.qrscanner.database.QSRoomDatabase;
import com.elvoto.qrscanner.database.ScanRecord;
import com.elvoto.qrscanner.ui.activity.MainActivity;
import com.elvoto.qrscanner.ui.activity.ScanResultActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.elvoto.qrscanner.ui.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.support.Preferences;
import app.billing.ScanResult;
import tw.qrcode.banner.teacapps.barcodescanner.R;

/** The History page of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The insert runs on its own thread, which is joined, because Room rejects main-thread queries
     * by default; joining makes the row committed before the test goes on. The last argument is
     * the date that orders the list, newest first.
     */
    private void store(String content, long date) throws InterruptedException {
        Thread thread = new Thread(() -> QSRoomDatabase.companion.getDatabase(app).scanRecordDao()
                .insert(new ScanRecord(0, "QR_CODE", content, date)));
        thread.start();
        thread.join();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstDeletesARowAfterALongPressAndConfirmAndOpensARow() throws Exception {
        store("older note", 1000L);
        store("https://example.com/newer", 2000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows come from an asynchronous query; two rows means both inserts are shown.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("https://example.com/newer", text(list, 0, R.id.title_text_view));
        // URL content is labelled as a link and plain text as text.
        assertEquals(app.getString(R.string.link), text(list, 0, R.id.type_text_view));
        assertEquals(app.getString(R.string.text), text(list, 1, R.id.type_text_view));

        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(list.getChildAt(0).performLongClick());
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_message_delete_history), Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs asynchronously; after it, the older record is the one left.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("older note", text(list, 0, R.id.title_text_view));

        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen gets the parsed result under "scan_info". The rating flag defaults to
        // true here, so a missing extra would fail the check.
        assertEquals("older note", ((ScanResult.TextResult) opened.getParcelableExtra("scan_info")).getText());
        assertFalse(opened.getBooleanExtra("show_rate_dialog", true));
    }

    @Test
    public void showsTheEmptyStateThenTheLongPressTipUntilNeverShow() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        // With an empty database the empty group shows, the content group stays hidden and no tip
        // dialog appears.
        idleUntil(() -> activity.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.content_group).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        store("a note", 1000L);
        idleUntil(() -> activity.findViewById(R.id.content_group).getVisibility() == View.VISIBLE);
        // Pausing and resuming after content appears makes the page show the long-press tip.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_message_long_press_to_delete), Shadows.shadowOf(tip).getMessage().toString());
        // The negative button is "never show": it stores the preference, and the next resume shows
        // no new dialog, so the latest dialog is still this one.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Preferences.INSTANCE.getNeverShowLongPressTip());
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDetachedDialogFallsBackToAnEmptyOne() {
        // onCreateDialog is called on a fragment with no host activity and must still return a
        // dialog instead of failing.
        Dialog fallback = HistoryFragment.LongClickTipDialogFragment.Companion.newInstance().onCreateDialog(null);
        ShadowLooper.idleMainLooper();
        assertNotNull(fallback);
    }
}
