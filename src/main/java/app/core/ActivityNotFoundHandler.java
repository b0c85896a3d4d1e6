/*
 * Default handler for an activity that cannot be started. In debug mode it rethrows, so the
 * failure is visible; otherwise it reports and logs the exception, and the app continues. Its
 * single instance is a one-argument function, and startActivitySafely$default passes it in that
 * form.
 */
package app.core;

import android.content.ActivityNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityNotFoundHandler extends Lambda implements Function1 {
    public static final ActivityNotFoundHandler INSTANCE = new ActivityNotFoundHandler();

    ActivityNotFoundHandler() {
        super(1);
    }

    public final void handleActivityNotFound(ActivityNotFoundException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (DebugSettings.INSTANCE.isDebug()) {
            // The new exception carries only the message, not the original as its cause.
            throw new ActivityNotFoundException(it.getMessage());
        } else {
            ExceptionsKt.logException(it);

            // Mask 1 leaves subTag null, so the entry is logged under the bare tag.
            AppLogger.errorWithThrowable$default(AppLogger.INSTANCE, null, "Failed to start activity", it, 1, null);
        }// end of if-else
    }

    @Override
    public Object invoke(Object exception) {
        handleActivityNotFound((ActivityNotFoundException) exception);
        return Unit.INSTANCE;
    }
}
