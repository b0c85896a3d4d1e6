package com.elvoto.qrscanner.ui.widget.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.billing.ScanResult
import app.core.showToast

import tw.qrcode.banner.teacapps.barcodescanner.R

/**
 * BaseResultCardView - Card cơ sở hiển thị kết quả QR
 */
abstract class BaseResultCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each subclass decides which ScanResult subtype it accepts.
     */
    abstract fun setScanInfo(scanInfo: ScanResult)

    fun copyScanContent(scanInfo: ScanResult) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current primary clip with the text from toDisplayText.
        val clipData = ClipData.newPlainText("simple text", scanInfo.toDisplayText(context))
        clipboardManager.setPrimaryClip(clipData)
        context.showToast(R.string.toast_has_copied_to_clipboard)
    }
}
