/*
 * Robolectric tests of ScanHistoryRepository on a real Room database. Inserts and deletes run on a
 * separate thread, the LiveData list is polled until it reaches the expected size, and stored rows
 * are rebuilt into scans and parsed into typed results. A second test writes a version-one table
 * by hand and checks that opening it through the repository migrates its rows.
 */
package app.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elvoto.qrscanner.database.ScanRecord;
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
import app.darkmode.ScanResultParser;

@RunWith(RobolectricTestRunner.class)
public class ScanHistoryRepositoryTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the database work off the main thread, as Room requires. */
    private static void offMain(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join makes the caller wait, so a returned id is in the array before the next statement
        // reads it.
        thread.join();
    }

    /** The records once the observed list has the given size. */
    private static List<ScanRecord> awaitRecords(LiveData<List<ScanRecord>> records, int size) throws InterruptedException {
        AtomicReference<List<ScanRecord>> latest = new AtomicReference<>();
        Observer<List<ScanRecord>> observer = latest::set;
        records.observeForever(observer);
        // Polls up to 500 times, 10 ms apart, for about five seconds, idling the main looper each
        // round so LiveData delivers to the observer, and stops early once the list has the wanted
        // size.
        for (int i = 0; i < 500 && (latest.get() == null || latest.get().size() != size); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The observer is removed so that later calls start with a fresh one.
        records.removeObserver(observer);
        assertEquals(size, latest.get().size());
        return latest.get();
    }

    @Test
    public void storesNewestFirstAndDeletes() throws InterruptedException {
        ScanHistoryRepository repository = new ScanHistoryRepository(app);
        long[] ids = new long[2];
        offMain(() -> ids[0] = repository.insert(new cn.bingoogolapple.qrcode.core.ScanResult("https://example.com", BarcodeFormat.QR_CODE)));
        // The pause gives the second scan a later timestamp, so "newest first" has a single
        // answer.
        Thread.sleep(5);
        offMain(() -> ids[1] = repository.insert(new cn.bingoogolapple.qrcode.core.ScanResult("4006381333931", BarcodeFormat.EAN_13)));
        // Ids are positive and rise with each insert; a failed insert would have returned -1.
        assertTrue(ids[0] > 0 && ids[1] > ids[0]);

        List<ScanRecord> records = awaitRecords(repository.getScanRecords(), 2);
        ScanResultParser parser = new ScanResultParser();
        ScanRecord newest = records.get(0);
        // The stored format name goes back through BarcodeFormat.valueOf to rebuild the scan for
        // the parser.
        ScanResult barcode = parser.parse(newest.getId(), new cn.bingoogolapple.qrcode.core.ScanResult(newest.getContent(), BarcodeFormat.valueOf(newest.getBarcodeFormat())));
        assertEquals(ids[1], barcode.getId());
        // The EAN_13 scan parses as a BarcodeResult and the older QR link as a UrlResult.
        assertEquals("4006381333931", ((ScanResult.BarcodeResult) barcode).getText());
        ScanRecord oldest = records.get(1);
        ScanResult link = parser.parse(oldest.getId(), new cn.bingoogolapple.qrcode.core.ScanResult(oldest.getContent(), BarcodeFormat.valueOf(oldest.getBarcodeFormat())));
        assertEquals("https://example.com", ((ScanResult.UrlResult) link).getLink());

        offMain(() -> repository.deleteRecord(ids[1]));
        // After the newer id is deleted, only the first record remains.
        assertEquals(ids[0], awaitRecords(repository.getScanRecords(), 1).get(0).getId());
    }

    @Test
    public void versionOneDatabaseOpensMigrated() throws InterruptedException {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("qr_scanner_database"), null);
        // The version-one table has no barcode format column.
        old.execSQL("CREATE TABLE `scan_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        ContentValues row = new ContentValues();
        row.put("content", "old scan");
        row.put("date", 1000L);
        old.insert("scan_record", null, row);
        // Marking the file as version 1 makes Room run its migration when the repository opens it.
        old.setVersion(1);
        old.close();

        ScanRecord record = awaitRecords(new ScanHistoryRepository(app).getScanRecords(), 1).get(0);
        // The migrated row gets QR_CODE as its format, and its content is kept.
        assertEquals("QR_CODE", record.getBarcodeFormat());
        assertEquals("old scan", record.getContent());
    }
}
