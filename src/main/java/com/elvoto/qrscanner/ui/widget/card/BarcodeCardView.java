/*
 * Shows a scanned barcode's format and text in a card and offers copy, web search and share
 * actions on it. setScanInfo stores the result in a field that the action handlers read when
 * clicked, so an action taken before a barcode result arrives sends null text, or for copy does
 * nothing. Copy goes through onClick to the base card's copyScanContent; search and share each
 * build an intent and launch it through startActivitySafely.
 */
package com.elvoto.qrscanner.ui.widget.card;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.core.AppLogger;
import app.core.AppUtilsKt;
import app.ui.binding.CardViewBarcodeBinding;
import app.billing.ScanResult;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class BarcodeCardView extends BaseResultCardView implements View.OnClickListener {
    private final CardViewBarcodeBinding binding;
    /**
     * Null until setScanInfo receives a BarcodeResult; a later result of another type leaves the
     * earlier value in place.
     */
    private ScanResult.BarcodeResult barcodeResult;

    public BarcodeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CardViewBarcodeBinding binding = CardViewBarcodeBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        binding.copyButton.setOnClickListener(this);
        // The lambdas pass the card itself, so the static handlers read barcodeResult at click
        // time rather than when the listener was set.
        binding.searchButton.setOnClickListener(view -> search(this, context, view));
        binding.shareButton.setOnClickListener(view -> share(this, context, view));
    }

    private static final void search(BarcodeCardView card, Context context, View button) {
        // WEB_SEARCH hands the text, under the "query" extra, to whatever app handles web
        // searches.
        Intent intent = new Intent("android.intent.action.WEB_SEARCH");
        ScanResult.BarcodeResult barcodeResult = card.barcodeResult;
        intent.putExtra("query", barcodeResult != null ? barcodeResult.getText() : null);
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }

    private static final void share(BarcodeCardView card, Context context, View button) {
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        ScanResult.BarcodeResult barcodeResult = card.barcodeResult;
        // Shares the result's toDisplayText(context) string, not the raw getText() value used by
        // search.
        sendIntent.putExtra("android.intent.extra.TEXT", barcodeResult != null ? barcodeResult.toDisplayText(context) : null);
        // The chooser makes the system ask which app to share with, titled with the share string.
        Intent shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share));
        AppUtilsKt.startActivitySafely$default(context, shareIntent, null, 2, null);
    }

    @Override
    public void onClick(View view) {
        // Only the copy button is registered with this listener; a null view or any other id
        // throws IllegalArgumentException.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null) {
            if (id.intValue() == R.id.copy_button) {
                ScanResult.BarcodeResult barcodeResult = this.barcodeResult;
                if (barcodeResult != null) {
                    copyScanContent(barcodeResult);
                    return;
                }
                return;
            }
            throw new IllegalArgumentException("Unexpected view:" + view + ", you probably should handle it's onclick event");
        }
        throw new IllegalArgumentException("Unexpected view:" + view + ", you probably should handle it's onclick event");
    }

    @Override
    public void setScanInfo(ScanResult scanInfo) {
        if (scanInfo instanceof ScanResult.BarcodeResult) {
            ScanResult.BarcodeResult barcodeResult = (ScanResult.BarcodeResult) scanInfo;
            this.barcodeResult = barcodeResult;
            this.binding.titleText.setText(barcodeResult.getBarcodeFormat());
            this.binding.scanInfoText.setText(barcodeResult.getText());
            return;
        }
        // Logs and returns without touching the stored result or the text views.
        AppLogger.INSTANCE.error("BarcodeCardView", "scanInfo is not ScanInfo.Text");
    }
}
