/*
 * Shows the saved scan history as a list, switching between an empty view and the list content as
 * the HistoryViewModel's data changes. Tapping an entry opens ScanResultActivity with a
 * shared-element transition. A long press opens a dialog that, once confirmed, deletes that entry
 * by id through a HistoryViewModel. Whether the list has entries is kept in a field, so onResume
 * can show a tip about long-press deletion on each resume until the user turns it off.
 */
package com.elvoto.qrscanner.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtilsKt;
import fan.ui.dialog.BaseDialogFragment;
import app.ui.binding.HistoryBinding;
import app.billing.ScanResult;
import app.ads.support.Preferences;
import app.scan.viewmodel.HistoryViewModel;

import com.elvoto.qrscanner.ui.activity.ScanResultActivity;
import com.elvoto.qrscanner.ui.adapter.HistoryAdapter;
import com.elvoto.qrscanner.ui.dialog.BaseDialog;

import java.util.List;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class HistoryFragment extends BaseBindingFragment<HistoryBinding> {

    public static final Companion Companion = new Companion();

    /**
     * Starts false and is updated on every list emission, so no tip is shown on a resume that
     * happens before the first emission.
     */
    private boolean hasHistory;

    public HistoryFragment() {
        super(HistoryBindingInflater.INSTANCE);
    }

    /**
     * Called for each value the LiveData delivers. An empty list shows the empty group, while
     * anything else shows the content and hands the whole list to the adapter; on empty, the
     * adapter keeps its old items but they are hidden.
     */
    private static void updateHistoryList(HistoryFragment historyFragment, HistoryAdapter adapter, List<ScanResult> scanInfos) {
        if (scanInfos.isEmpty()) {
            // hasHistory decides whether the long-press tip may be shown in onResume.
            historyFragment.hasHistory = false;
            HistoryBinding binding = historyFragment.getMViewBinding();
            AppUtilsKt.show(binding.emptyGroup);
            AppUtilsKt.hide(binding.contentGroup);
        } else {
            historyFragment.hasHistory = true;
            HistoryBinding binding = historyFragment.getMViewBinding();
            AppUtilsKt.hide(binding.emptyGroup);
            AppUtilsKt.show(binding.contentGroup);
            adapter.setItems(scanInfos);
        }
    }

    private static void openScanResult(HistoryFragment historyFragment, int position, View view, ScanResult scanInfo) {
        FragmentActivity activity = historyFragment.getActivity();
        // Without an attached activity the tap is ignored.
        if (activity != null) {
            Intent intent = new Intent(activity, ScanResultActivity.class);
            intent.putExtra("scan_info", scanInfo);
            intent.putExtra("show_rate_dialog", false);
            // The name is unique per scan, so id 42 gives shared_element_container_42. It is sent
            // as an extra so the result screen can give its view the same name, which the scene
            // transition needs to match the two views.
            String name = "shared_element_container_" + scanInfo.getId();
            intent.putExtra("transition_name", name);
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    view,
                    name
            ).toBundle();

            // The options bundle carries the shared-element animation into the started activity.
            historyFragment.startActivity(intent, options);
        }
    }

    /**
     * Opens the delete confirmation for the long-pressed entry, passing only its id; the list
     * itself is not changed here.
     */
    private static boolean confirmDelete(HistoryFragment historyFragment, int position, ScanResult scanInfo) {
        FragmentActivity activity = historyFragment.getActivity();
        if (activity != null) {
            BaseDialogFragment dialog = ConfirmDeleteHistoryDialogFragment.Companion.newInstance(scanInfo.getId());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "ConfirmDeleteHistoryDialogFragment");
        }
        // True is returned even when no dialog could be shown, so the long press always counts as
        // handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip is shown again on each resume while history exists, until the never-show option
        // sets the preference.
        if (!Preferences.INSTANCE.getNeverShowLongPressTip() && hasHistory) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                BaseDialogFragment dialog = LongClickTipDialogFragment.Companion.newInstance();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "LongClickTipDialogFragment");
            }
        }
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {

        HistoryAdapter adapter = new HistoryAdapter();
        adapter.setOnItemClickListener((position, view, scanInfo) -> openScanResult(
                this,
                position,
                view,
                scanInfo
        ));
        adapter.setOnItemLongClickListener((position, scanInfo) -> confirmDelete(
                this,
                position,
                scanInfo
        ));

        HistoryBinding binding = getMViewBinding();
        binding.toolbar.getTitleTextView().setText(getString(R.string.history));

        RecyclerView recyclerView = binding.recyclerView;
        // Changes to the adapter's content do not change the RecyclerView's own size, so it need
        // not re-measure itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Stable ids must be set before setAdapter, since RecyclerView rejects this change once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            ViewModelProvider.Factory viewModelFactory =
                    ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
            // Scoped to this fragment, so it is kept across configuration changes and is a
            // separate instance from the one the delete dialog obtains.
            HistoryViewModel viewModel = new ViewModelProvider(
                    this,
                    viewModelFactory
            ).get(HistoryViewModel.class);
            // The observer is tied to the view's lifecycle, so it goes with the view it fills. When
            // there is no activity, no observer is set and the list stays unfilled.
            viewModel.getScanInfos().observe(getViewLifecycleOwner(), items ->
                    updateHistoryList(this, adapter, items));
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public final HistoryFragment newInstance() {
            return new HistoryFragment();
        }
    }

    /**
     * Tells the user that long pressing deletes an entry. The positive button only dismisses, so
     * the tip returns on a later resume.
     */
    public static final class LongClickTipDialogFragment extends BaseDialog {

        public static final Companion Companion = new Companion();

        private static void onNeverShowClicked(DialogInterface dialogInterface, int which) {
            // Setting this preference for good stops onResume from showing the tip again.
            Preferences.INSTANCE.setNeverShowLongPressTip(true);
        }

        @Override
        public Dialog createDialog(Bundle savedInstanceState, Context context) {
            return new AlertDialog.Builder(context)
                    .setMessage(R.string.dialog_message_long_press_to_delete)
                    .setPositiveButton(R.string.got_it, null)
                    .setNegativeButton(R.string.nerve_show,
                            (dialogInterface, which) -> onNeverShowClicked(dialogInterface, which))
                    .create();
        }

        public static final class Companion {
            private Companion() {
            }

            public final LongClickTipDialogFragment newInstance() {
                Bundle args = new Bundle();
                LongClickTipDialogFragment fragment = new LongClickTipDialogFragment();
                fragment.setArguments(args);
                return fragment;
            }
        }

    }

    /**
     * Asks to confirm deleting one history entry whose id comes from the fragment arguments;
     * cancel only dismisses.
     */
    public static final class ConfirmDeleteHistoryDialogFragment extends BaseDialog {

        public static final Companion Companion = new Companion();

        private static void onConfirmClicked(ConfirmDeleteHistoryDialogFragment fragment, DialogInterface dialogInterface, int which) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                ViewModelProvider.Factory viewModelFactory =
                        ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application);
                // The owner is the dialog fragment, not HistoryFragment, so this view model is a
                // separate instance from the one the list observes.
                HistoryViewModel viewModel = new ViewModelProvider(
                        fragment,
                        viewModelFactory
                ).get(HistoryViewModel.class);
                // newInstance always sets scan_id, so requireArguments does not throw for dialogs
                // created through it.
                viewModel.deleteScanInfo(fragment.requireArguments().getLong("scan_id"));
            }
        }

        @Override
        public Dialog createDialog(Bundle bundle, Context context) {
            return new AlertDialog.Builder(context)
                    .setMessage(R.string.dialog_message_delete_history)
                    .setPositiveButton(R.string.confirm,
                            (dialogInterface, which) -> onConfirmClicked(this, dialogInterface, which))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * The id goes into the arguments rather than a field because the framework restores
             * arguments when it recreates the fragment.
             */
            public final ConfirmDeleteHistoryDialogFragment newInstance(long scanId) {
                Bundle args = new Bundle();
                args.putLong("scan_id", scanId);
                ConfirmDeleteHistoryDialogFragment fragment = new ConfirmDeleteHistoryDialogFragment();
                fragment.setArguments(args);
                return fragment;
            }
        }

    }

}
