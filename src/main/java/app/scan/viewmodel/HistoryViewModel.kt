/*
 * Turns the stored scan records into displayable scan results and publishes each full list through
 * LiveData. The repository's records are observed with observeForever from init until onCleared.
 * Each update is parsed on a single-thread IO dispatcher and sent through a one-slot channel that
 * a liveData builder relays to getScanInfos. Deletions run on IO through the repository.
 */
package app.scan.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.billing.ScanResult
import app.billing2.ScanHistoryRepository
import app.darkmode.ScanResultParser
import com.elvoto.qrscanner.database.ScanRecord
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class HistoryViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ScanHistoryRepository(application)
    private val records = repository.getScanRecords()
    private val recordsObserver = Observer<List<ScanRecord>>(this::onRecordsUpdated)
    // One update at a time, in the order the records came, so the newest list is sent last.
    private val updateDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * With capacity 1, a second list waits in send until the first is read, and because
     * updateDispatcher allows one task at a time, the updates queued behind it also wait.
     */
    private val historyFlow = Channel<List<ScanResult>>(1)
    // Relays every list sent to the channel into the LiveData.
    private val historyList: LiveData<List<ScanResult>> = liveData {
        for (list in historyFlow) {
            emit(list)
        }
    }
    private val itemFactory = ScanResultParser()

    /**
     * observeForever has no lifecycle owner, so the observer is removed when this view model is
     * cleared.
     */
    init {
        records.observeForever(recordsObserver)
    }

    override fun onCleared() {
        records.removeObserver(recordsObserver)
    }

    private fun onRecordsUpdated(updatedRecords: List<ScanRecord>) {
        updateScanInfo(updatedRecords)
    }

    /**
     * This does not change the published history itself; the list is only rebuilt from records
     * that reach the observer.
     */
    fun deleteScanInfo(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteRecord(id)
        }
    }

    fun getScanInfos() = historyList

    /**
     * Each call builds a complete new list in the same order as the records, with each item parsed
     * from its record id and content.
     */
    private fun updateScanInfo(records: List<ScanRecord>) {
        viewModelScope.launch(updateDispatcher) {
            val result = ArrayList<ScanResult>()
            for (record in records) {
                val content = record.content
                val format = record.barcodeFormat
                // The stored format must match a BarcodeFormat constant name exactly; for example,
                // "QR_CODE" gives BarcodeFormat.QR_CODE, and any other string makes valueOf throw
                // IllegalArgumentException.
                val scanResult = cn.bingoogolapple.qrcode.core.ScanResult(content, BarcodeFormat.valueOf(format))
                result.add(itemFactory.parse(record.id, scanResult))
            }
            historyFlow.send(result)
        }
    }

}
