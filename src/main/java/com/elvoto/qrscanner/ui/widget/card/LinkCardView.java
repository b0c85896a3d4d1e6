/*
 * Shows a scanned URL result in a card with copy, open and share actions. setScanInfo stores the
 * result and fills the text view, and each action reads that stored result only when its button is
 * pressed, so it uses the latest one set. Copy goes through onClick, while open and share go
 * through lambdas that call static helpers with this card as an argument.
 */
package com.elvoto.qrscanner.ui.widget.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.core.AppLogger;
import app.core.AppUtilsKt;
import app.billing.ScanResult;
import app.ui.binding.LinkCardBinding;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class LinkCardView extends BaseResultCardView
        implements View.OnClickListener {

    private final LinkCardBinding binding;
    /**
     * Null until setScanInfo receives a URL result, and after that replaced only by another URL
     * result.
     */
    private ScanResult.UrlResult scanLink;

    public LinkCardView(Context context) {
        this(context, null);
    }

    public LinkCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LinkCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.copyButton.setOnClickListener(this);
        binding.openBrowserButton.setOnButtonClickListener(view -> openLink(LinkCardView.this, context, view));
        binding.shareButton.setOnButtonClickListener(view -> shareLink(LinkCardView.this, context, view));
    }

    @Override
    public void onClick(View v) {
        // The id is boxed so that a null view gives a null id and reaches the exception below. The
        // constructor registers this listener only on copyButton, so any other id means the wiring
        // is wrong.
        Integer id = v != null ? v.getId() : null;
        if (id == null || id.intValue() != R.id.copy_button) {
            throw new IllegalArgumentException("Unexpected view:" + v + ", you probably should handle it's onclick event");
        }
        if (scanLink != null) {
            copyScanContent(scanLink);
        }
    }

    @Override
    public void setScanInfo(ScanResult scanInfo) {
        // A result of any other type is only logged, leaving the previous link and text unchanged.
        if (scanInfo instanceof ScanResult.UrlResult) {
            this.scanLink = (ScanResult.UrlResult) scanInfo;
            this.binding.scanInfoTextView.setText(((ScanResult.UrlResult) scanInfo).getLink());
        } else {
            AppLogger.INSTANCE.error("LinkCardView", "scanInfo is not ScanInfo.Link");
        }
    }

    private static final void openLink(LinkCardView card, Context context, View button) {
        String link = card.scanLink != null ? card.scanLink.getLink() : null;
        // ACTION_VIEW with the link as data lets the system pick an app that can open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        AppUtilsKt.startActivitySafely$default(context, intent, null, 2, null);
    }

    private static final void shareLink(LinkCardView card, Context context, View button) {
        // Shares the result's display text rather than the raw link, wrapped in a chooser titled
        // with the share string so the user picks the target each time.
        String content = card.scanLink != null ? card.scanLink.toDisplayText(context) : null;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(shareIntent, context.getString(R.string.share));
        AppUtilsKt.startActivitySafely$default(context, chooser, null, 2, null);
    }
}
