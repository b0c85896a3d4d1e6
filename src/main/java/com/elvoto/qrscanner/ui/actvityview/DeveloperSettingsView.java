/*
 * Builds a developer settings screen in code as five stacked rows: a toolbar, switches for the
 * debug-mode and always-show-ad flags, a fake region row and an upgrade row. Each row reads its
 * starting state from the Preferences singleton once, at construction. The switches write back
 * through their listeners, and the fake region row opens a text dialog that writes the region on
 * confirm. onLayout places the rows top-down at the left edge, each starting where the one above
 * ends.
 */
package com.elvoto.qrscanner.ui.actvityview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.support.ActivityLauncher;
import app.ads.support.Preferences;

import static app.core.AppUtilsKt.showDialogFragment;

import com.elvoto.corelib.view.CustomLayout;
import com.elvoto.qrscanner.ui.activity.UpgradeToProActivity;
import com.elvoto.qrscanner.ui.dialog.BaseDialog;
import com.elvoto.qrscanner.ui.widget.CXToolbar;
import com.elvoto.qrscanner.ui.widget.TextSwitch;
import com.elvoto.qrscanner.ui.widget.TextValue;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class DeveloperSettingsView extends CustomLayout {

    private final CXToolbar cxToolbar;
    private final TextSwitch debugTextSwitch;
    private final TextSwitch alwaysShowAdTextSwitch;
    private final TextValue fakeRegion;
    private final TextValue upgradeToPro;

    /**
     * Rows are added in the same order onLayout stacks them, so a new row needs a field, an
     * addView here, an autoMeasure call and its own layout step.
     */
    public DeveloperSettingsView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        CXToolbar cxToolbar = new CXToolbar(context, null, 0);
        cxToolbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cxToolbar.getTitleTextView().setText("Developer");
        addView(cxToolbar);
        this.cxToolbar = cxToolbar;

        TextSwitch debugTextSwitch = new TextSwitch(context, null, 0);
        debugTextSwitch.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        debugTextSwitch.getTitle().setText("DebugMode");
        // The stored flag is applied before the listener is attached, so the listener is not yet
        // in place while the initial state is set.
        debugTextSwitch.setSwitchChecked(Preferences.INSTANCE.getDebugMode());
        debugTextSwitch.setOnCheckedChangeListener(new DebugModeListener());
        addView(debugTextSwitch);
        this.debugTextSwitch = debugTextSwitch;

        TextSwitch alwaysShowAdSwitch = new TextSwitch(context, null, 0);
        alwaysShowAdSwitch.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        alwaysShowAdSwitch.getTitle().setText("Always Show Ad");
        alwaysShowAdSwitch.setSwitchChecked(Preferences.INSTANCE.getAlwaysShowAd());
        alwaysShowAdSwitch.setOnCheckedChangeListener(new AlwaysShowAdListener());
        addView(alwaysShowAdSwitch);
        this.alwaysShowAdTextSwitch = alwaysShowAdSwitch;

        TextValue fakeRegion = new TextValue(context, null, 0);
        fakeRegion.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fakeRegion.getTitle().setText("Fake Region");
        // The value is read only here; the dialog's confirm handler writes the preference and
        // leaves this row's text as it was.
        fakeRegion.getValue().setText(Preferences.INSTANCE.getFakeRegion());
        fakeRegion.setOnClickListener((view) -> openFakeRegionDialog(context, view));
        addView(fakeRegion);
        this.fakeRegion = fakeRegion;

        TextValue upgradeToPro = new TextValue(context, null, 0);
        upgradeToPro.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        upgradeToPro.getTitle().setText("Upgrade to Pro");
        upgradeToPro.setOnClickListener((view) -> openUpgradePage(context, view));
        addView(upgradeToPro);
        this.upgradeToPro = upgradeToPro;
    }

    /**
     * Shows the dialog only when the context is a FragmentActivity, since its support
     * FragmentManager is needed; with any other context, a wrapped one included, the tap does
     * nothing.
     */
    private static void openFakeRegionDialog(Context context, View view) {
        if (context instanceof FragmentActivity) {
            FakeRegionDialogFragment dialog = FakeRegionDialogFragment.Companion.create();
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            showDialogFragment(dialog, fm, "FakeRegionDialogFragment");
        }
    }

    /**
     * Builds an explicit intent for UpgradeToProActivity and starts it through ActivityLauncher
     * rather than calling startActivity directly.
     */
    private static void openUpgradePage(Context context, View view) {
        Intent intent = new Intent(context, UpgradeToProActivity.class);
        ActivityLauncher.startActivitySafely$default(context, intent, null, 2, null);
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        autoMeasure(cxToolbar);
        autoMeasure(debugTextSwitch);
        autoMeasure(alwaysShowAdTextSwitch);
        autoMeasure(fakeRegion);
        autoMeasure(upgradeToPro);
    }

    public final TextSwitch getAlwaysShowAdTextSwitch() {
        return alwaysShowAdTextSwitch;
    }

    public final CXToolbar getCxToolbar() {
        return cxToolbar;
    }

    public final TextSwitch getDebugTextSwitch() {
        return debugTextSwitch;
    }

    public final TextValue getFakeRegion() {
        return fakeRegion;
    }

    public final TextValue getUpgradeToPro() {
        return upgradeToPro;
    }

    /**
     * Each row goes at x = 0, with its top at the sum of the measured heights above it and no gaps
     * or margins. For example, a 56px toolbar and 48px rows put the debug switch at 56, the ad
     * switch at 104, fake region at 152 and upgrade at 200.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int totalHeight = 0;
        layout(cxToolbar, 0, totalHeight, false);
        totalHeight += cxToolbar.getMeasuredHeight();
        layout(debugTextSwitch, 0, totalHeight, false);
        totalHeight += debugTextSwitch.getMeasuredHeight();
        layout(alwaysShowAdTextSwitch, 0, totalHeight, false);
        totalHeight += alwaysShowAdTextSwitch.getMeasuredHeight();
        layout(fakeRegion, 0, totalHeight, false);
        totalHeight += fakeRegion.getMeasuredHeight();
        layout(upgradeToPro, 0, totalHeight, false);
    }

    /**
     * Text input dialog whose field is prefilled from getFakeRegion() and stored through
     * setFakeRegion() on confirm.
     */
    public static final class FakeRegionDialogFragment extends BaseDialog {

        /**
         * Shared factory instance; the private constructor makes this field the only way to call
         * create().
         */
        public static final Factory Companion = new Factory();

        /**
         * Saves the field's text exactly as typed, with no trimming or checks.
         */
        private static void saveFakeRegion(
                EditText editText,
                DialogInterface dialogInterface,
                int which
        ) {
            Preferences.INSTANCE.setFakeRegion(editText.getText().toString());
        }

        /**
         * The layout is inflated without a parent because the AlertDialog takes it as its view.
         * Only the confirm button gets a handler, so closing the dialog any other way leaves the
         * stored region unchanged.
         */
        @Override
        public Dialog createDialog(Bundle bundle, Context context) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View contentView = layoutInflater.inflate(R.layout.dialog_view_fake_region, null);
            EditText editText = contentView.findViewById(R.id.fake_region_edit_text);
            editText.setText(Preferences.INSTANCE.getFakeRegion());

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("Fake Region")
                    .setView(contentView)
                    .setPositiveButton(
                            R.string.confirm,
                            (dialogInterface, which) -> saveFakeRegion(editText, dialogInterface, which)
                    )
                    .create();
            return dialog;
        }

        public static final class Factory {
            private Factory() {
                super();
            }

            /**
             * Returns a new fragment on each call with no arguments set; the dialog takes its
             * prefill from Preferences when it is created instead.
             */
            public final FakeRegionDialogFragment create() {
                return new FakeRegionDialogFragment();
            }
        }

    }

}
