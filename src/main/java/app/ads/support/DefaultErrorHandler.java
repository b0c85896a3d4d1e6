/*
 * Fallback error callback for ActivityLauncher.startActivitySafely$default. On an
 * ActivityNotFoundException it records the exception through ExceptionsKt.logException and also
 * writes an error log line with the exception, then returns Unit, so a failed launch never
 * propagates to the caller.
 */
package app.ads.support;

import android.content.ActivityNotFoundException;

import app.core.AppLogger;
import app.core.ExceptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultErrorHandler extends Lambda<Unit> implements Function1<ActivityNotFoundException, Unit> {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    DefaultErrorHandler() {
        super(1);
    }

    public final void handle(ActivityNotFoundException it) {
        ExceptionsKt.logException(it);
        AppLogger.errorWithThrowable$default(AppLogger.INSTANCE, null, "Failed to start activity", it, 1, null);
    }

    @Override
    public Unit invoke(ActivityNotFoundException activityNotFoundException) {
        handle(activityNotFoundException);
        return Unit.INSTANCE;
    }
}
