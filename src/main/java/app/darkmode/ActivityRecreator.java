/*
 * A one-argument function object that calls recreate on the Activity it is given; ThemeManager
 * passes the shared INSTANCE to ActivityTracker.forEach after the theme changes.
 */
package app.darkmode;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityRecreator extends Lambda implements Function1 {
    public static final ActivityRecreator INSTANCE = new ActivityRecreator();

    ActivityRecreator() {
        // The 1 passed to the Kotlin Lambda base is the function's arity, matching invoke's single
        // argument.
        super(1);
    }

    public final void recreate(Activity activity) {
        activity.recreate();
    }

    @Override
    public Object invoke(Object activity) {
        recreate((Activity) activity);
        return Unit.INSTANCE;
    }
}
