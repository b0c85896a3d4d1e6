package app.ads.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.core.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ActivityLauncher {
    public static final void sendFeedback(@NotNull Context context) {
        AppUtilsKt.sendFeedbackEmail(context, "QR Scanner", "1.6.7", "feedback@mail.example");
    }

    /**
     * Only ActivityNotFoundException is routed to handlerError; any other exception from
     * startActivity propagates.
     */
    public static final void startActivitySafely(@NotNull Context context, @NotNull Intent intent, @NotNull Function1<? super ActivityNotFoundException, Unit> handlerError) {
        try {
            // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added;
            // note this mutates the caller's intent.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException it) {
            handlerError.invoke(it);
        }
    }

    // Default-argument bridge: bit 2 of the mask falls back to DefaultErrorHandler.
    public static void startActivitySafely$default(Context context, Intent intent, Function1 handlerError, int mask, Object unused) {
        // Bit value 2 is the third parameter, handlerError, so callers omitting it get logging
        // instead of a crash.
        if ((mask & 2) != 0) {
            handlerError = DefaultErrorHandler.INSTANCE;
        }
        ActivityLauncher.startActivitySafely(context, intent, handlerError);
    }
}
