package app.darkmode;

import android.app.Activity;

import g.s;
import g.y.c.l;
import g.y.d.j;

/**
 * Function object passed to ActivityTracker.forEach to recreate each activity.
 */
final class ActivityRecreator extends j implements l {
    public static final ActivityRecreator INSTANCE = new ActivityRecreator();

    ActivityRecreator() {
        super(1);
    }

    public final void recreate(Activity activity) {
        activity.recreate();
    }

    /**
     * The argument must be an Activity; the cast throws otherwise.
     */
    @Override
    public Object l(Object o) {
        recreate((Activity) o);
        return s.a;
    }
}
