/*
 * Keeps a process-wide set of live activities so code can act on all of them at once. Callers must
 * unregister each activity themselves, because the set holds a strong reference to it until then.
 */
package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Insertion order is kept, and registering the same activity twice has no effect.
     */
    private static final Set<Activity> activities = new LinkedHashSet();

    private ActivityTracker() {
    }

    public final void register(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        activities.add(activity);
    }

    public final void unregister(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        activities.remove(activity);
    }

    public final void forEach(Function1<? super Activity, Unit> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        // The consumer must not register or unregister while this loop runs, or the set's iterator
        // throws ConcurrentModificationException.
        for (Activity activity : activities) {
            consumer.invoke(activity);
        }// end of for
    }
}
