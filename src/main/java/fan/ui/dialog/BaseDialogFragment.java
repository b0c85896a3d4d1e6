package fan.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.support.AdManager;
import app.core.AppLogger;
import app.core.ExceptionsKt;

/**
 * Base dialog fragment class. Handles the typed host activity and makes sure the context is
 * not null when the dialog is created.
 *
 * @param <T> provide a type here if you want a typed host activity
 */
public abstract class BaseDialogFragment<T extends Activity> extends DialogFragment {

    /**
     * Creates the dialog of this fragment with a context that is never null.
     * <p>
     * If the context is null, this method is not called: an empty dialog is returned instead
     * and the fragment, if added, is dismissed right away.
     *
     * @param savedInstanceState an object that may be null
     * @param context the dialog's context, will never be null
     * @return a new dialog object
     */
    public abstract Dialog createDialog(final Bundle savedInstanceState,
                                        final Context context);

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Exactly one of the two branches assigns the dialog, so a null context never reaches
        // createDialog.
        Dialog dialog;
        // A null context means the fragment is not attached.
        Context context = getContext();
        if (context == null) {
            dialog = createFallbackDialog();
        } else {
            dialog = createDialog(savedInstanceState, context);
        }
        return dialog;
    }

    /**
     * Attempts to show the fragment.
     *
     * @param manager The fragment manager
     * @param tag Tag for the fragment
     */
    @Override
    public final void show(final FragmentManager manager, final String tag) {
        // IllegalStateException, such as showing after the host saved its state, is swallowed so a
        // late show call never crashes the host.
        try {
            super.show(manager, tag);
        } catch (final IllegalStateException e) {
            // The failure is logged twice, once through the shared exception helper and once under
            // the fixed tag "FanDialogFragment", with this class's simple name in the message.
            ExceptionsKt.logException(e);
            AppLogger.INSTANCE.errorWithThrowable("FanDialogFragment", "Failed to show dialog fragment:" + this.getClass().getSimpleName(), e);
        }
    }

    public Dialog createFallbackDialog() {
        // Dismissal is posted rather than done inline, so the fragment is not dismissed while the
        // dialog is still being created.
        new Handler().post(() -> {
            if (isAdded()) {
                dismiss();
            }
        });
        return new AlertDialog.Builder(AdManager.getAppContext()).create();
    }

    public final T getHostActivity() {
        final FragmentActivity activity = getActivity();
        // Unchecked cast: a host of a different type than T only fails where the caller uses the
        // result.
        return activity == null ? null : (T) activity;
    }

}
