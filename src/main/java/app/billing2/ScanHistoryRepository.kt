package app.billing2

import android.app.Application
import android.database.SQLException
import androidx.lifecycle.LiveData
import app.core.logException
import com.elvoto.qrscanner.database.QSRoomDatabase
import com.elvoto.qrscanner.database.ScanRecord
import cn.bingoogolapple.qrcode.core.ScanResult

/**
 * The scan history kept in QSRoomDatabase. insert and deleteRecord touch the database on the
 * calling thread, so they are called off the main thread.
 */
class ScanHistoryRepository(application: Application) {

    private val scanRecordDao = QSRoomDatabase.companion.getDatabase(application).scanRecordDao()

    /** Stores the scan dated now and returns its row id, or -1 when the insert fails. */
    fun insert(scanResult: ScanResult): Long = try {
        // A 0 id leaves the row id to the database; the date is the insert time in epoch
        // milliseconds.
        scanRecordDao.insert(ScanRecord(0, scanResult.barcodeFormat.name, scanResult.text, System.currentTimeMillis()))
    } catch (e: SQLException) {
        // Only SQLException is caught; it is logged and the caller gets -1 instead of an id.
        logException(e)
        -1L
    }

    /** The stored records, newest first, refreshed on every change. */
    fun getScanRecords(): LiveData<List<ScanRecord>> = scanRecordDao.getAllRecords()

    fun deleteRecord(id: Long) = scanRecordDao.deleteById(id)
}
