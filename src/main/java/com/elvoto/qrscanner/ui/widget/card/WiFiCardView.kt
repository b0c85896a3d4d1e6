/*
 * Shows a scanned Wi-Fi network's name, security type and password in a card, and lets the user
 * copy all of it, copy only the password, or share it. setScanInfo stores the WifiResult that all
 * three actions read later, so each action uses the result set most recently. The full copy goes
 * through onClick and the base class's copyScanContent. Password copy and share are wired by
 * lambdas in init.
 */
package com.elvoto.qrscanner.ui.widget.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import app.ui.binding.WifiCardBinding
import app.billing.ScanResult
import app.core.AppLogger
import app.core.AppUtilsKt
import app.core.showToast

import tw.qrcode.banner.teacapps.barcodescanner.R

/**
 * WiFiCardView - Card hiển thị kết quả Wi-Fi
 * Custom Widget
 */
class WiFiCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseResultCardView(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this card.
     */
    private val binding = WifiCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setScanInfo receives a WifiResult; until then copy and share send null
     * text.
     */
    private var wifiResult: ScanResult.WifiResult? = null

    init {
        binding.copyButton.setOnClickListener(this)
        binding.copyPasswordButton.setOnButtonClickListener { copyPassword(context, it) }
        binding.shareButton.setOnButtonClickListener { shareWifi(context, it) }
    }

    override fun setScanInfo(scanInfo: ScanResult) {
        // Any other ScanResult is only logged; the previous info and the shown text stay as they
        // were.
        if (scanInfo is ScanResult.WifiResult) {
            this.wifiResult = scanInfo
            binding.networkNameTextView.text = scanInfo.networkName
            binding.securityTypeTextView.text = scanInfo.securityType
            binding.passwordTextView.text = scanInfo.password
        } else {
            AppLogger.INSTANCE.error("WiFiCardView", "scanInfo is not ScanInfo.WiFi")
        }
    }

    private fun copyPassword(context: Context, view: View) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no WifiResult set, the clip holds null text, yet the toast still says the password
        // was copied.
        val clipData = ClipData.newPlainText("simple text", wifiResult?.password)
        clipboardManager.setPrimaryClip(clipData)
        context.showToast(R.string.toast_password_copied)
    }

    private fun shareWifi(context: Context, view: View) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        // The shared text is the result's full toDisplayText, not only the password.
        shareIntent.putExtra(Intent.EXTRA_TEXT, wifiResult?.toDisplayText(context))
        val chooser = Intent.createChooser(shareIntent, context.getString(R.string.share))
        AppUtilsKt.`startActivitySafely$default`(context, chooser, null, 2, null)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Until a WifiResult is set, the copy button does nothing.
            R.id.copy_button -> wifiResult?.let { copyScanContent(it) }
            else -> throw IllegalArgumentException("Unexpected view:$view, you probably should handle it's onclick event")
        }
    }
}
