/*
 * Decodes codes from camera scans or picture files and saves each one in the scan history. It then
 * sends the parsed record to the UI. Each path works on the IO dispatcher in the same order:
 * insert, check the returned id, parse with that id, and send into a one-slot channel that a
 * liveData builder drains. Camera and picture results use separate channels.
 */
package app.scan.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.billing2.ScanHistoryRepository
import app.core.AppLogger
import app.darkmode.ScanResultParser
import app.billing.ScanResult
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ScanViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds only the picture decode, so a new file request can cancel one still in progress.
     */
    private var scanJob: Job? = null
    private val repository = ScanHistoryRepository(application)
    private val parser = ScanResultParser()

    /**
     * With a one-slot buffer, a send suspends while an earlier result is still unread.
     */
    private val resultFlow = Channel<ScanResult?>(1)
    val resultLiveData: LiveData<ScanResult?> = liveData {
        for (item in resultFlow) emit(item)
    }
    private val pictureFlow = Channel<ScanResult?>(1)
    val pictureLiveData: LiveData<ScanResult?> = liveData {
        for (item in pictureFlow) emit(item)
    }

    fun insertScanResult(scanResult: cn.bingoogolapple.qrcode.core.ScanResult) {
        viewModelScope.launch(Dispatchers.IO) {
            val insertedId = repository.insert(scanResult)
            // An id of -1 counts as a failed insert, which is only logged; observers then receive
            // nothing.
            if (insertedId == -1L) {
                AppLogger.INSTANCE.error("ScanViewModel", "Failed to insert scan record, scan result: $scanResult")
            } else {
                resultFlow.send(parser.parse(insertedId, scanResult))
            }
        }
    }

    fun scanLocalPicture(filePath: String) {
        // Cancelling first stops an earlier picture job at its next suspension point, such as its
        // send.
        scanJob?.cancel()
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            val scanResult = QRCodeDecoder.syncDecodeQRCode(filePath)
            // No decodable code in the picture: report an empty result
            if (scanResult == null || scanResult.barcodeFormat == null) {
                pictureFlow.send(null)
                return@launch
            }
            // The result is rebuilt from the decoded text and format so it can be inserted and
            // parsed the same way as a camera scan.
            val result = cn.bingoogolapple.qrcode.core.ScanResult(scanResult.text, scanResult.barcodeFormat)
            val insertedId = repository.insert(result)
            if (insertedId == -1L) {
                AppLogger.INSTANCE.error("ScanViewModel", "Failed to insert scan record, scan result: $result")
            } else {
                pictureFlow.send(parser.parse(insertedId, result))
            }
        }
    }
}
