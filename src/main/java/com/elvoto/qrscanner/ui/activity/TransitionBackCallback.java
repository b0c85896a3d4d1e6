/*
 * Handles back on the scan result screen when it shows a text card. The card gets the first chance
 * to react; otherwise the activity finishes with its shared-element return transition.
 */
package com.elvoto.qrscanner.ui.activity;

import androidx.activity.OnBackPressedCallback;

import com.elvoto.qrscanner.ui.widget.card.TextCardView;

public final class TransitionBackCallback extends OnBackPressedCallback {
    final TextCardView cardView;
    final ScanResultActivity activity;

    TransitionBackCallback(TextCardView cardView, ScanResultActivity activity) {
        // The callback is enabled from the start, so it receives every back press while it is
        // registered.
        super(true);
        this.cardView = cardView;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // While the card is expanded, back only collapses it.
        if (!cardView.showScanInfo()) {
            // finishAfterTransition plays the return transform set up in ScanResultActivity before
            // the activity closes, which plain finish() would not do.
            this.activity.finishAfterTransition();
        }
    }
}
