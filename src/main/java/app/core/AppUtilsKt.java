/*
 * Small extension-style helpers for views, contexts, dialogs and banner views: visibility
 * shortcuts, dp-to-pixel conversion, guarded dialog display, and activity launches that survive a
 * missing target. Launch failures go through startActivitySafely to a handler function, by default
 * ActivityNotFoundHandler. sendFeedbackEmail uses that same path.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppUtilsKt {
    public static final int dpToPx(int dp) {
        // Truncates toward zero: at density 2.625, 10 dp is 26.25 px, which becomes 26.
        return (int) dpToPxFloat(dp);
    }

    public static final float dpToPxFloat(int dp) {
        // Uses system-wide display metrics, not those of a particular context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static final void makeInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }

    public static final void loadBannerAd(AdView adView, AdRequest adRequest) {
        Intrinsics.checkNotNullParameter(adView, "<this>");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        try {
            adView.loadAd(adRequest);
        } catch (Exception e) {
            // Any exception from loadAd is caught and passed to logException, and the caller
            // carries on.
            ExceptionsKt.logException(e);
        }// end of try-catch
    }

    public static final void showDialogFragment(DialogFragment dialogFragment, FragmentManager supportFragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A fragment already registered under the same tag blocks the show, so repeated calls do
        // not stack dialogs.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            dialogFragment.show(supportFragmentManager, tag);
        }// end of if
    }

    public static final void startActivitySafely(Context context, Intent intent, Function1<? super ActivityNotFoundException, Unit> handlerError) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(handlerError, "handlerError");
        try {
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
            // context; the flag is added to the caller's own intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }// end of if
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            handlerError.invoke(e);
        }// end of try-catch
    }

    public static void startActivitySafely$default(Context context, Intent intent, Function1 handlerError, int mask, Object unused) {
        // Bit 2 of mask means no handler was given, so the shared ActivityNotFoundHandler is used.
        if ((mask & 2) != 0) {
            handlerError = ActivityNotFoundHandler.INSTANCE;
        }
        startActivitySafely(context, intent, handlerError);
    }

    /**
     * Opens a mail to the given address whose subject names the app and its version.
     */
    public static final void sendFeedbackEmail(Context context, String appName, String versionName, String email) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // With appName "Demo" and versionName "2.0", the subject is "Demo 2.0".
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " " + versionName);
        // Mask 2 selects the default handler, so a device with no mail app rethrows in debug mode
        // and only logs otherwise.
        startActivitySafely$default(context, intent, null, 2, null);
    }

    public static final ContextThemeWrapper createThemedContext(Context context, int themeResId) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        return new ContextThemeWrapper(context, themeResId);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }
}
