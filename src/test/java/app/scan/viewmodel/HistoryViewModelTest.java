/*
 * Checks that HistoryViewModel's scan list follows the database: a result stored through
 * ScanViewModel appears as one entry, and deleting it by id empties the list again. awaitSize
 * gives other threads time and drains the main looper between checks, until the list reaches the
 * wanted size.
 */
package app.scan.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;

import com.elvoto.qrscanner.ui.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.billing.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), sleeping and then idling the main looper so
     * posted LiveData values reach the observer; a null list counts as not ready. If the size
     * never matches, the final assertEquals fails, or a NullPointerException is thrown when
     * nothing was ever emitted.
     */
    private static List<ScanResult> awaitSize(AtomicReference<List<ScanResult>> list, int size) throws InterruptedException {
        for (int i = 0; i < 500 && (list.get() == null || list.get().size() != size); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, list.get().size());
        return list.get();
    }

    @Test
    public void listFollowsInsertsAndDeletes() throws InterruptedException {
        HistoryViewModel history = new HistoryViewModel(app);
        AtomicReference<List<ScanResult>> list = new AtomicReference<>();
        // observeForever has no lifecycle, so the observer stays for the whole test, and each
        // emission replaces the held list.
        history.getScanInfos().observeForever(list::set);
        awaitSize(list, 0);

        // A separate ScanViewModel on the same app writes to the database that the history list
        // observes.
        new ScanViewModel(app).insertScanResult(new cn.bingoogolapple.qrcode.core.ScanResult("Hello, world!", BarcodeFormat.QR_CODE));
        ScanResult.TextResult text = (ScanResult.TextResult) awaitSize(list, 1).get(0);
        assertEquals("Hello, world!", text.getText());

        history.deleteScanInfo(text.getId());
        awaitSize(list, 0);
    }
}
