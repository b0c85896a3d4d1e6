/*
 * Shows a non-cancellable upgrade prompt whose text and source tag come from the fragment
 * arguments set by Factory.create. One click listener handles both the upgrade button and the
 * close area. Upgrade logs an event and starts UpgradeToProActivity with the "from" tag; close
 * only logs. Both then dismiss. Because back and outside touches are disabled, these two views are
 * the only ways the dialog closes.
 */
package com.elvoto.qrscanner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.elvoto.qrscanner.ui.activity.UpgradeToProActivity;

import app.core.EventLogger;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class UpgradeDialog extends BaseDialog {
    public static final Factory factory = new Factory();
    /**
     * Created in the constructor, so the lambda captures this instance and createDialog can attach
     * the same listener to both views.
     */
    private final View.OnClickListener upgradeClickListener;

    @Override
    public Dialog createDialog(Bundle savedInstanceState, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Bundle args = getArguments();
        // If there are no arguments, the message is null and the TextView is left with empty text.
        String message = args != null ? args.getString("message") : null;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_upgrade_to_pro, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(upgradeClickListener);
        view.findViewById(R.id.close_press_effect_view).setOnClickListener(upgradeClickListener);
        builder.setView(view);
        return builder.create();
    }

    public UpgradeDialog() {
        upgradeClickListener = v -> onUpgradeClick(this, v);
    }

    public static final class Factory {

        private Factory() {
        }

        public UpgradeDialog create(@NonNull String message, @NonNull String from) {
            Bundle args = new Bundle();
            args.putString("message", message);
            args.putString("from", from);
            UpgradeDialog dialog = new UpgradeDialog();
            // Turning off cancelling makes the user pick upgrade or close, and means each
            // dismissal goes through onUpgradeClick and its logging.
            dialog.setCancelable(false);
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Chooses the branch by comparing the clicked view's id with the two known ids. A null view
     * gives a null id and falls through to the final return.
     */
    private static final void onUpgradeClick(UpgradeDialog upgradeDialog, View v) {
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.btn_upgrade) {
            EventLogger.logEvent("c_upgrade_in_upgrade_dialog", null);
            Context context = upgradeDialog.getContext();
            // A detached dialog has no context, so the activity is not started, but the dialog is
            // still dismissed below.
            if (context != null) {
                Bundle args = upgradeDialog.getArguments();
                UpgradeToProActivity.Companion.start(context, args != null ? args.getString("from") : null);
            }
        } else if (viewId != null && viewId == R.id.close_press_effect_view) {
            EventLogger.logEvent("c_close_in_upgrade_dialog", null);
        } else {
            // Clicks from any other view leave the dialog open
            return;
        }

        upgradeDialog.dismiss();
    }

}
