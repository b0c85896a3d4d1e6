/*
 * Exposes developer switches stored in the shared preferences file through property delegates, so
 * each getter reads the current stored value. The delegates are created when the class loads,
 * which needs no preferences. The first getter call before AppPrefs.init throws.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class DebugSettings {
    /**
     * Order matters: 0 alwaysShowAd, 1 isDebug, 2 frcDebug, 3 forcePro, 4 fakeRegion. Each
     * accessor passes the matching entry, which the delegates only check for null.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(DebugSettings.class, "alwaysShowAd", "getAlwaysShowAd()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(DebugSettings.class, "isDebug", "isDebug()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(DebugSettings.class, "frcDebug", "getFrcDebug()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(DebugSettings.class, "forcePro", "getForcePro()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(DebugSettings.class, "fakeRegion", "getFakeRegion()Ljava/lang/String;", 0))};
    public static final DebugSettings INSTANCE = new DebugSettings();
    private static final ReadWriteProperty alwaysShowAdPref;
    private static final ReadWriteProperty debugModePref;
    private static final ReadWriteProperty frcDebugPref;
    private static final ReadWriteProperty forceProPref;
    private static final ReadWriteProperty fakeRegionPref;

    static {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        alwaysShowAdPref = appPrefs.booleanPref("always_show_ad", false);
        debugModePref = appPrefs.booleanPref("debug_mode", false);
        frcDebugPref = appPrefs.booleanPref("frc_debug_mode", false);
        forceProPref = appPrefs.booleanPref("force_pro", false);
        // A missing fake_region key reads as "US".
        fakeRegionPref = appPrefs.stringPref("fake_region", "US");
    }

    private DebugSettings() {
    }

    public final String getFakeRegion() {
        return (String) fakeRegionPref.getValue(this, delegatedProperties[4]);
    }

    public final boolean getFrcDebug() {
        return ((Boolean) frcDebugPref.getValue(this, delegatedProperties[2])).booleanValue();
    }

    /**
     * Ads, analytics, event logging and the activity-not-found handler read this on every call, so
     * a change takes effect at once.
     */
    public final boolean isDebug() {
        return ((Boolean) debugModePref.getValue(this, delegatedProperties[1])).booleanValue();
    }

    public final void setFakeRegion(String region) {
        // Null is rejected before it reaches the preferences.
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        fakeRegionPref.setValue(this, delegatedProperties[4], region);
    }
}
