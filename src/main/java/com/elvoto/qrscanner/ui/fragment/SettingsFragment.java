/*
 * Builds and wires the settings screen: setupView fills each row of SettingsBinding with an icon,
 * text and saved state. Row clicks go to onItemClick, and switch toggles go to SwitchListener or
 * DarkModeSwitchListener. ExceptionsKt.isChineseRegion and DarkModeController.isDarkModeActive
 * decide whether the premium row and money container show, and whether dark mode controls open a
 * chooser or an upgrade dialog. The nested ChooseDarkModeDialogFragment stores a picked mode and
 * applies it, then hands it to the DarkModeViewModel class that setupView observes to redraw the
 * dark mode row.
 */
package com.elvoto.qrscanner.ui.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.elvoto.qrscanner.ui.activity.DonateActivity;
import com.elvoto.qrscanner.ui.activity.MainActivity;
import com.elvoto.qrscanner.ui.activity.PrivacyPolicyActivity;
import com.elvoto.qrscanner.ui.activity.RedPacketActivity;
import com.elvoto.qrscanner.ui.activity.UpgradeToProActivity;
import com.elvoto.qrscanner.ui.dialog.ChooseThemeDialog;
import com.elvoto.qrscanner.ui.dialog.RateDialog;
import com.elvoto.qrscanner.ui.dialog.UpgradeDialog;
import com.elvoto.qrscanner.ui.widget.PremiumStateView;
import com.elvoto.qrscanner.ui.widget.TextImage;
import com.elvoto.qrscanner.ui.widget.TextSwitch;
import com.elvoto.qrscanner.ui.widget.TextValue;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Objects;

import app.core.AppUtilsKt;
import app.core.ExceptionsKt;
import app.core.EventLogger;
import fan.ui.dialog.BaseDialogFragment;
import app.darkmode.DarkModeController;
import app.darkmode.DarkModeManager;
import app.ui.binding.SettingsBinding;
import app.ads.support.ActivityLauncher;
import app.ads.support.Preferences;
import app.scan.viewmodel.DarkModeViewModel;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * The binding comes from SettingsBindingInflater through BaseBindingFragment, and every method
 * below reads it through getMViewBinding.
 */
public final class SettingsFragment extends BaseBindingFragment<SettingsBinding> {

    public static final Companion Companion = new Companion();
    /**
     * Every clickable row shares this one listener, which forwards to onItemClick to dispatch on
     * the view id.
     */
    private final View.OnClickListener clickListener;
    /**
     * The vibrate, beep and history switches all share this one SwitchListener, which tells them
     * apart by id; the dark mode switch gets its own DarkModeSwitchListener.
     */
    private final SwitchListener switchListener;

    public SettingsFragment() {
        super(SettingsBindingInflater.INSTANCE);
        switchListener = new SwitchListener();
        clickListener = view -> onItemClick(this, view);
    }

    /**
     * The red packet, donate and privacy branches only build an Intent and fall through to the
     * single launch at the end; every other branch does its own work and returns. A view whose id
     * matches none of the eight branches throws IllegalStateException, so any new row given
     * clickListener needs a branch here.
     */
    private static final void onItemClick(SettingsFragment settingsFragment, View view) {
        Context context;
        Intent intent;
        int id = view.getId();
        if (id == R.id.red_packet_text_value) {
            context = settingsFragment.getContext();
            // Without a context the click is dropped, and nothing is launched.
            if (context == null) {
                return;
            }
            intent = new Intent(settingsFragment.getContext(), RedPacketActivity.class);
        } else if (id == R.id.donate_text_value) {
            context = settingsFragment.getContext();
            if (context == null) {
                return;
            }
            intent = new Intent(settingsFragment.getContext(), DonateActivity.class);
        } else if (id == R.id.share_text_value) {
            Context shareContext = settingsFragment.getContext();
            if (shareContext != null) {
                // Users in China get the CoolApk link, everyone else the Play Store link
                Intent shareIntent = new Intent()
                        .setAction(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, ExceptionsKt.isChineseRegion(shareContext) ?
                                settingsFragment.getString(R.string.share_text,
                                        settingsFragment.getString(R.string.app_name), "https://www.coolapk.com/apk/com.example.qrscanner") :
                                settingsFragment.getString(R.string.share_text,
                                        settingsFragment.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=com.example.qrscanner&referrer=utm_source%3DQRScanner%26utm_medium%3DShare%26utm_campaign%3DShareInApp"));
                // The chooser lets the user pick the receiving app, and c_share is logged right
                // after it is started.
                settingsFragment.startActivity(Intent
                        .createChooser(shareIntent, settingsFragment
                                .getString(R.string.share_with_your_friends)));
                EventLogger.logEvent("c_share", null);
            }
            return;
        } else if (id == R.id.rate_app_text_value) {
            // The rate and theme dialogs need the activity's FragmentManager, so both are skipped
            // when getActivity returns null.
            FragmentActivity activity = settingsFragment.getActivity();
            if (activity != null) {
                BaseDialogFragment<?> rateDialog = RateDialog.factory.create();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                rateDialog.show(supportFragmentManager, "RateStarsDialogFragment");
            }
            return;
        } else if (id == R.id.feedback_text_value) {
            Context feedbackContext = settingsFragment.getContext();
            if (feedbackContext != null) {
                ActivityLauncher.sendFeedback(feedbackContext);
            }
            return;
        } else if (id == R.id.privacy_text_value) {
            context = settingsFragment.getContext();
            if (context == null) {
                return;
            }
            intent = new Intent(settingsFragment.getContext(), PrivacyPolicyActivity.class);
        } else if (id == R.id.theme_text_image) {
            FragmentActivity activity = settingsFragment.getActivity();
            if (activity != null) {
                ChooseThemeDialog themeDialog = ChooseThemeDialog.factory.create();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                AppUtilsKt.showDialogFragment(themeDialog, supportFragmentManager, "ChooseThemeDialogFragment");
            }
            return;
        } else if (id == R.id.dark_mode_text_value) {
            FragmentActivity activity = settingsFragment.getActivity();
            if (activity != null) {
                // This is the same gate as in DarkModeSwitchListener.allowCheckChange: if either
                // check passes, the mode chooser opens; otherwise the upgrade dialog opens with
                // the unlock_dark_theme key.
                if (new DarkModeController().isDarkModeActive(activity) || ExceptionsKt.isChineseRegion(activity)) {
                    AppUtilsKt.showDialogFragment(ChooseDarkModeDialogFragment.Companion.newInstance(),
                            activity.getSupportFragmentManager(),
                            "ChooseDarkModeDialogFragment");
                } else {
                    UpgradeDialog.Factory factory = UpgradeDialog.factory;
                    String message = settingsFragment
                            .getString(R.string.dialog_content_unlock_dark_mode_feature);
                    UpgradeDialog upgradeDialog = factory.create(message, "unlock_dark_theme");
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    AppUtilsKt.showDialogFragment(upgradeDialog, supportFragmentManager, "UpgradeToProDialogFragment");
                    return;
                }
            }
            return;
        } else {
            throw new IllegalStateException("Unexpected view id");
        }
        // Only the red packet, donate and privacy branches reach this line, each with a non-null
        // context, and their intent is started through ActivityLauncher.startActivitySafely.
        ActivityLauncher.startActivitySafely$default(context, intent, null, 2, null);
    }

    /**
     * When isDarkModeActive returns true, the row is marked premium and a toast replaces
     * navigation; otherwise it is marked non-premium and UpgradeToProActivity is launched.
     * onResume uses the same check for the badge.
     */
    private static final void onPremiumClick(PremiumStateView premiumStateView, View view) {
        if (new DarkModeController().isDarkModeActive(premiumStateView.getContext())) {
            premiumStateView.setPremium(true);
            ExceptionsKt.showToast(premiumStateView.getContext(), R.string.toast_pro_version_tip, 0);
        } else {
            premiumStateView.setPremium(false);
            ActivityLauncher.startActivitySafely$default(premiumStateView.getContext(), new Intent(premiumStateView.getContext(), UpgradeToProActivity.class), null, 2, null);
        }
    }

    /**
     * The DarkModeViewModel observer calls this method; the emitted mode is not used, and the row
     * is rebuilt from DarkModeManager's own state with the activity as context.
     */
    private static final void onThemeChanged(
            SettingsFragment settingsFragment, FragmentActivity activity, DarkModeManager.DarkMode darkMode) {
        settingsFragment.setupDarkModeItem(settingsFragment.getMViewBinding(), activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the premium state is read again each time another screen
        // returns control to this one.
        Context context = getContext();
        if (context != null) {
            // In this region the premium row stays hidden and setPremium is skipped; setupView
            // hides it as well, so both paths agree.
            if (ExceptionsKt.isChineseRegion(context)) {
                PremiumStateView premiumStateView = getMViewBinding().premiumStateView;
                AppUtilsKt.hide(premiumStateView);
                return;
            }
            getMViewBinding().premiumStateView.setPremium(new DarkModeController().isDarkModeActive(context));
        }
    }

    @Override
    protected void setupView(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A ViewModelProvider on the activity returns the instance already in that activity's
            // store. So this observes the same DarkModeViewModel that ChooseDarkModeDialogFragment
            // updates when its host is this activity. The observer is bound to this fragment's
            // lifecycle and is removed when the fragment is destroyed.
            new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())
                    .get(DarkModeViewModel.class)
                    .getDarkMode().observe(this, darkMode -> {
                onThemeChanged(this, activity, darkMode);
            });
        }
        SettingsBinding settingsBinding = getMViewBinding();
        PremiumStateView premiumStateView = settingsBinding.premiumStateView;
        // The premium row is hidden here, but the click listener below is still attached to it.
        if (ExceptionsKt.isChineseRegion(premiumStateView.getContext())) {
            AppUtilsKt.hide(premiumStateView);
        }
        premiumStateView.setOnClickListener(view -> {
            onPremiumClick(premiumStateView, view);
        });
        TextSwitch vibrateSwitch = settingsBinding.vibrateSwitch;
        vibrateSwitch.getIcon().setImageResource(R.drawable.ic_vector_vibrate);
        vibrateSwitch.getTitle().setText(getString(R.string.vibrate));
        vibrateSwitch.getDescription().setText(getString(R.string.vibrate_tip));
        // Each switch gets its stored preference before SwitchListener is attached, so this
        // initial setSwitchChecked runs with no listener registered yet.
        vibrateSwitch.setSwitchChecked(Preferences.INSTANCE.getVibrate());
        vibrateSwitch.setOnCheckedChangeListener(switchListener);
        TextSwitch beepSwitch = settingsBinding.beepSwitch;
        beepSwitch.getIcon().setImageResource(R.drawable.ic_vector_beep);
        beepSwitch.getTitle().setText(getString(R.string.beep));
        beepSwitch.getDescription().setText(getString(R.string.beep_tip));
        beepSwitch.setSwitchChecked(Preferences.INSTANCE.getBeep());
        beepSwitch.setOnCheckedChangeListener(switchListener);
        TextSwitch historySwitch = settingsBinding.historySwitch;
        historySwitch.getIcon().setImageResource(R.drawable.ic_vector_history);
        historySwitch.getTitle().setText(getString(R.string.history));
        historySwitch.getDescription().setText(getString(R.string.history_tip));
        historySwitch.setSwitchChecked(Preferences.INSTANCE.getHistory());
        historySwitch.setOnCheckedChangeListener(switchListener);
        Context context = getContext();
        // With no context, the dark mode row stays as inflated until the observer's onThemeChanged
        // call sets it up.
        if (context != null) {
            setupDarkModeItem(settingsBinding, context);
        }
        TextImage themeRow = settingsBinding.themeImage;
        themeRow.getIcon().setImageResource(R.drawable.ic_vector_palette);
        themeRow.getTitle().setText(getString(R.string.cx_theme));
        themeRow.getDescription().setText(getString(R.string.theme_description));
        // PILL rounds every corner fully, and the fill colour is colorPrimary resolved from the
        // view's own theme, so the row shows the active theme colour as a rounded swatch.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(ShapeAppearanceModel.PILL)
                .build();
        themeRow.getRightImageView()
                .setShapeAppearanceModel(shapeAppearanceModel);
        themeRow.getRightImageView().setBackgroundColor(MaterialColors
                .getColor(themeRow.getRightImageView(), R.attr.colorPrimary));
        themeRow.setOnClickListener(clickListener);
        TextValue shareRow = settingsBinding.shareValue;
        shareRow.getIcon().setImageResource(R.drawable.ic_vector_share);
        shareRow.getTitle().setText(getString(R.string.share_with_your_friends));
        // The plain action rows have no subtitle, so each one hides its description view.
        AppUtilsKt.hide(shareRow.getDescription());
        shareRow.setOnClickListener(clickListener);
        TextValue rateAppRow = settingsBinding.rateAppValue;
        rateAppRow.getIcon().setImageResource(R.drawable.ic_vector_like);
        rateAppRow.getTitle()
                .setText(getString(R.string.i_like_app, getString(R.string.app_name)));
        AppUtilsKt.hide(rateAppRow.getDescription());
        rateAppRow.setOnClickListener(clickListener);
        TextValue feedbackRow = settingsBinding.feedbackValue;
        feedbackRow.getIcon().setImageResource(R.drawable.ic_vector_email);
        feedbackRow.getTitle().setText(getString(R.string.mail_to_us));
        AppUtilsKt.hide(feedbackRow.getDescription());
        feedbackRow.setOnClickListener(clickListener);
        TextValue privacyRow = settingsBinding.privacyValue;
        privacyRow.getIcon().setImageResource(R.drawable.ic_vector_privacy);
        privacyRow.getTitle().setText(getString(R.string.privacy_policy));
        AppUtilsKt.hide(privacyRow.getDescription());
        privacyRow.setOnClickListener(clickListener);
        Context regionContext = getContext();
        if (regionContext != null) {
            // The money container shows only when isChineseRegion is true; with no context it
            // keeps the visibility it was inflated with.
            if (ExceptionsKt.isChineseRegion(regionContext)) {
                AppUtilsKt.show(getMViewBinding().moneyContainer);
            } else {
                AppUtilsKt.hide(getMViewBinding().moneyContainer);
            }
        }
        TextValue donateRow = settingsBinding.donateValue;
        donateRow.getIcon().setImageResource(R.drawable.ic_vector_donate);
        donateRow.getTitle().setText(getString(R.string.cx_donate));
        AppUtilsKt.hide(donateRow.getDescription());
        donateRow.setOnClickListener(clickListener);
        TextValue redPacketRow = settingsBinding.redPacketValue;
        redPacketRow.getIcon().setImageResource(R.drawable.ic_vector_red_packet);
        redPacketRow.getTitle().setText(getString(R.string.cx_get_lucky_money));
        AppUtilsKt.hide(redPacketRow.getDescription());
        redPacketRow.setOnClickListener(clickListener);
    }

    /**
     * One setting has two layouts. From API 29, a TextValue row shows the current mode label and
     * opens the chooser through clickListener; below that, a TextSwitch toggles night mode through
     * DarkModeSwitchListener. Only the chosen view is touched, and it is returned.
     */
    private final FrameLayout setupDarkModeItem(SettingsBinding binding, Context context) {
        FrameLayout layout;
        // From Android 10 on the dark mode is picked from a list, before that it is a plain switch
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TextValue darkModeValue = binding.darkModeValue;
            layout = darkModeValue;
            AppUtilsKt.show(layout);
            darkModeValue.getIcon().setImageResource(R.drawable.ic_vector_dark_mode);
            darkModeValue.getTitle().setText(getString(R.string.cx_dark_mode));
            darkModeValue.getDescription().setText(getString(R.string.cx_dark_mode_slogan));
            // The chooser's indexOfCurrentTheme matches by string equality, so this label must
            // equal one of the strings the dialog lists for a preselection to appear.
            darkModeValue.getValue().setText(DarkModeManager.INSTANCE
                    .getModeLabel(context));
            layout.setOnClickListener(clickListener);
        } else {
            TextSwitch darkModeSwitch = binding.darkModeSwitch;
            AppUtilsKt.show(darkModeSwitch);
            layout = darkModeSwitch;
            layout.setVisibility(View.VISIBLE);
            darkModeSwitch.setSwitchChecked(DarkModeManager.INSTANCE.isNightMode());
            darkModeSwitch.getIcon().setImageResource(R.drawable.ic_vector_dark_mode);
            darkModeSwitch.getTitle().setText(getString(R.string.cx_dark_mode));
            darkModeSwitch.getDescription().setText(getString(R.string.cx_dark_mode_slogan));
            // Each call from onThemeChanged syncs the switch again to isNightMode and attaches a
            // new DarkModeSwitchListener.
            darkModeSwitch.setOnCheckedChangeListener(new DarkModeSwitchListener(context, this));
        }
        return layout;
    }

    /**
     * This single-choice dialog offers three dark mode options; its host is typed as MainActivity
     * so a pick can be pushed into that activity's DarkModeViewModel.
     */
    public static final class ChooseDarkModeDialogFragment extends
            BaseDialogFragment<MainActivity> {
        public static final Companion Companion = new Companion();

        /**
         * Each entry is compared with DarkModeManager's current mode label. With labels on, off
         * and follow system, and a current label equal to the follow-system string, it returns 2;
         * with no match it returns -1, which AlertDialog treats as no item checked.
         */
        private static final int indexOfCurrentTheme(String[] labels, Context context) {
            int length = labels.length;
            for (int i = 0; i < length; i++) {
                if (Objects.equals(labels[i], DarkModeManager.INSTANCE.getModeLabel(context))) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * The picked label is mapped back to a DarkMode value, starting from the stored value so
         * that an unmatched label changes nothing. Example: the stored value is Day and the user
         * taps off; the value stays equal, so nothing is written and the dialog only dismisses.
         * Choosing on instead stores Night's value, applies it and notifies the view model.
         */
        private static final void onThemeSelected(String[] labels, Context context, ChooseDarkModeDialogFragment
                fragment, DialogInterface dialogInterface, int which) {
            Preferences preferences = Preferences.INSTANCE;
            int darkModeValue = preferences.getDarkMode();
            String selected = labels[which];
            if (Objects.equals(selected, context.getString(R.string.cx_on))) {
                darkModeValue = DarkModeManager.DarkMode.Night.getValue();
            } else if (Objects.equals(selected, context.getString(R.string.cx_off))) {
                darkModeValue = DarkModeManager.DarkMode.Day.getValue();
            } else if (Objects.equals(selected, context.getString(
                    R.string.cx_follow_system))) {
                darkModeValue = DarkModeManager.DarkMode.FollowSystem.getValue();
            }
            // Only a real change leads to the write, the apply and the view model update; the
            // preference is written first because applyStoredMode takes no mode argument.
            if (darkModeValue != preferences.getDarkMode()) {
                preferences.setDarkMode(darkModeValue);
                DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
                darkModeManager.applyStoredMode();
                MainActivity mainActivity = fragment.getHostActivity();
                // Without a host activity the mode is still stored and applied; only the view
                // model is not told.
                if (mainActivity != null) {
                    Application application = mainActivity.getApplication();
                    new ViewModelProvider(mainActivity,
                            ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application))
                            .get(DarkModeViewModel.class)
                            .darkModeChange(darkModeManager.getCurrentMode());
                }
            }
            // The dialog closes after every pick, whether or not the mode changed.
            fragment.dismiss();
        }

        @Override
        public Dialog createDialog(Bundle bundle, Context context) {
            // The preselected index and the mapping of a clicked index back to a label both use
            // this one array, so its order matters.
            String[] labels = {context.getString(R.string.cx_on),
                    context.getString(R.string.cx_off),
                    context.getString(R.string.cx_follow_system)};
            return new AlertDialog.Builder(context)
                    .setTitle(R.string.cx_dark_mode)
                    .setSingleChoiceItems(labels, indexOfCurrentTheme(labels, context),
                            (dialogInterface, which) -> {
                                onThemeSelected(labels, context, this, dialogInterface, which);
                            }).create();
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * This takes no arguments, because the dialog reads everything it needs from the
             * context in createDialog.
             */
            public final ChooseDarkModeDialogFragment newInstance() {
                return new ChooseDarkModeDialogFragment();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This returns a new fragment with no arguments bundle, since setupView reads its state
         * from Preferences and DarkModeManager.
         */
        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }
    }
}
