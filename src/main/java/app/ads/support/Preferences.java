/*
 * Keeps persisted settings as Kotlin delegated properties that AppPrefs builds from a preference
 * key and a default value, and wraps each one in typed getters and setters. Every accessor passes
 * its delegate this singleton and the KProperty at a fixed index in properties, then casts the
 * boxed result to Number, Boolean or String. The delegates are created in the static initializer,
 * while initPrefs separately forwards a context to AppPrefs.
 */
package app.ads.support;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.AppPrefs;
import app.core.DebugSettings;
import app.darkmode.DarkModeManager;
import app.darkmode.ThemeManager;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class Preferences {
    /**
     * Position in this array is the only link between a delegate and its KProperty. Each accessor
     * below reads properties[n] by a hard-coded index, so inserting, removing or reordering an
     * entry shifts every later index and hands delegates the wrong property. Reference names need
     * not match field names: index 5 is named isDebug while its delegate is debugMode, and index
     * 17 is isProUser while the field is proUser.
     */
    static final KProperty<?>[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "versionCode", "getVersionCode()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "lastVersionCode", "getLastVersionCode()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "launchCount", "getLaunchCount()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "firstUseTime", "getFirstUseTime()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "alwaysShowAd", "getAlwaysShowAd()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "isDebug", "isDebug()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "forcePro", "getForcePro()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "vibrate", "getVibrate()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "beep", "getBeep()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "history", "getHistory()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "shouldRateNeverShow", "getShouldRateNeverShow()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "showRateMaxFinishedCount", "getShowRateMaxFinishedCount()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "language", "getLanguage()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "scanSucceedCount", "getScanSucceedCount()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "neverShowRate", "getNeverShowRate()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "lastShowRateTime", "getLastShowRateTime()J", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "neverShowLongPressTip", "getNeverShowLongPressTip()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "isProUser", "isProUser()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "darkMode", "getDarkMode()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Preferences.class, "selectedThemeName", "getSelectedThemeName()Ljava/lang/String;", 0)),
    };


    /**
     * Default 0 keeps isFirstRun true until a positive version code is written through
     * setVersionCode.
     */
    private static final ReadWriteProperty versionCode = AppPrefs.INSTANCE.intPref("version_code", 0);

    private static final ReadWriteProperty lastVersionCode = AppPrefs.INSTANCE.intPref("last_version_code", 0);

    /**
     * Starts at 0 and has no increment helper, so callers read getLaunchCount and write the new
     * total back with setLaunchCount.
     */
    private static final ReadWriteProperty launchCount = AppPrefs.INSTANCE.longPref("launch_count", 0L);

    /**
     * Default -1 means no first-use time has been written. ShouldShowAd treats any value at or
     * below 0 as unset and hides ads, and otherwise subtracts it from System.currentTimeMillis, so
     * the value is read as epoch milliseconds.
     */
    private static final ReadWriteProperty firstUseTime = AppPrefs.INSTANCE.longPref("first_use_time", -1L);

    /**
     * Has an effect in ShouldShowAd only together with debug mode: when both are true the ad check
     * returns true before looking at context, dark mode or first-use time.
     */
    private static final ReadWriteProperty alwaysShowAd = AppPrefs.INSTANCE.booleanPref("always_show_ad", false);

    private static final ReadWriteProperty debugMode = AppPrefs.INSTANCE.booleanPref("debug_mode", false);
    private static final ReadWriteProperty forcePro = AppPrefs.INSTANCE.booleanPref("force_pro", false);


    /**
     * Vibrate, beep and history all default to true, so they stay enabled until false is written.
     */
    private static final ReadWriteProperty vibrate = AppPrefs.INSTANCE.booleanPref("vibrate", true);


    private static final ReadWriteProperty beep = AppPrefs.INSTANCE.booleanPref("beep", true);

    private static final ReadWriteProperty history = AppPrefs.INSTANCE.booleanPref("history", true);


    private static final ReadWriteProperty shouldRateNeverShow = AppPrefs.INSTANCE.booleanPref("should_rate_never_show", false);

    /**
     * Stored as a long with default 2; the setter accepts any long and no range is enforced here.
     */
    private static final ReadWriteProperty showRateMaxFinishedCount = AppPrefs.INSTANCE.longPref("show_rate_max_finished_count", 2L);


    /**
     * Defaults to the literal string auto. getLanguage casts the delegate's value to String
     * without a null check, and setLanguage is annotated NotNull.
     */
    private static final ReadWriteProperty language = AppPrefs.INSTANCE.stringPref("language", "auto");


    private static final ReadWriteProperty scanSucceedCount = AppPrefs.INSTANCE.longPref("scan_succeed_count", 0L);

    private static final ReadWriteProperty neverShowRate = AppPrefs.INSTANCE.booleanPref("never_show_rate", false);


    private static final ReadWriteProperty lastShowRateTime = AppPrefs.INSTANCE.longPref("last_show_rate_time", 0);

    /**
     * Only the key string reaches AppPrefs, so this longer key and the shorter field and accessor
     * names need not match; the delegate is read and written through index 16.
     */
    private static final ReadWriteProperty neverShowLongPressTip = AppPrefs.INSTANCE.booleanPref("never_show_long_press_to_delete_item", false);

    private static final ReadWriteProperty proUser = AppPrefs.INSTANCE.booleanPref("is_pro_user", false);

    /**
     * The default is the value of DarkModeManager.DarkMode.Day, so a setting that was never
     * written reads back as that mode's int; setDarkMode stores any int without checking that it
     * maps to a mode.
     */
    private static final ReadWriteProperty darkMode = AppPrefs.INSTANCE.intPref("dark_mode", DarkModeManager.DarkMode.Day.getValue());


    /**
     * The default is the constant name of ThemeManager.Theme.Default, so until a theme name is
     * written getSelectedThemeName returns that enum name.
     */
    private static final ReadWriteProperty selectedThemeName = AppPrefs.INSTANCE.stringPref("selected_theme_name", ThemeManager.Theme.Default.name());

    private Preferences() {
    }

    public static final Preferences INSTANCE = new Preferences();

    public final int getVersionCode() {
        // The delegate's getValue returns a boxed object; casting to Number and calling intValue
        // yields the primitive. If the delegate returned a non-numeric type the cast would throw
        // ClassCastException, so each delegate's type must match its getter.
        return ((Number) versionCode.getValue(this, properties[0])).intValue();
    }

    public final void setVersionCode(int versionCodeValue) {
        versionCode.setValue(this, properties[0], versionCodeValue);
    }

    public final void setLastVersionCode(int lastVersionCodeValue) {
        lastVersionCode.setValue(this, properties[1], lastVersionCodeValue);
    }

    public final long getLaunchCount() {
        return ((Number) launchCount.getValue(this, properties[2])).longValue();
    }

    public final void setLaunchCount(long launchCountValue) {
        launchCount.setValue(this, properties[2], launchCountValue);
    }

    public final long getFirstUseTime() {
        return ((Number) firstUseTime.getValue(this, properties[3])).longValue();
    }

    public final void setFirstUseTime(long firstUseTimeValue) {
        firstUseTime.setValue(this, properties[3], firstUseTimeValue);
    }

    public final boolean getAlwaysShowAd() {
        // Boolean settings unbox the same way, by a cast to Boolean and then booleanValue, which
        // throws NullPointerException if the delegate returned null.
        return ((Boolean) alwaysShowAd.getValue(this, properties[4])).booleanValue();
    }

    public final void setAlwaysShowAd(boolean alwaysShowAdValue) {
        alwaysShowAd.setValue(this, properties[4], alwaysShowAdValue);
    }

    /**
     * Passes properties[5], the reference named isDebug, so this getter and setDebugMode share
     * that slot.
     */
    public final boolean getDebugMode() {
        return ((Boolean) debugMode.getValue(this, properties[5])).booleanValue();
    }

    public final void setDebugMode(boolean debugValue) {
        debugMode.setValue(this, properties[5], debugValue);
    }

    public final boolean getForcePro() {
        return ((Boolean) forcePro.getValue(this, properties[6])).booleanValue();
    }

    public final boolean getVibrate() {
        return ((Boolean) vibrate.getValue(this, properties[7])).booleanValue();
    }

    public final void setVibrate(boolean vibrateValue) {
        vibrate.setValue(this, properties[7], vibrateValue);
    }

    public final boolean getBeep() {
        return ((Boolean) beep.getValue(this, properties[8])).booleanValue();
    }

    public final void setBeep(boolean beepValue) {
        beep.setValue(this, properties[8], beepValue);
    }

    public final boolean getHistory() {
        return ((Boolean) history.getValue(this, properties[9])).booleanValue();
    }

    public final void setHistory(boolean historyValue) {
        history.setValue(this, properties[9], historyValue);
    }

    public final void setShouldRateNeverShow(boolean shouldRateNeverShowValue) {
        shouldRateNeverShow.setValue(this, properties[10], shouldRateNeverShowValue);
    }

    public final long getShowRateMaxFinishedCount() {
        return ((Number) showRateMaxFinishedCount.getValue(this, properties[11])).longValue();
    }

    public final void setShowRateMaxFinishedCount(long showRateMaxCountValue) {
        showRateMaxFinishedCount.setValue(this, properties[11], showRateMaxCountValue);
    }

    public final String getLanguage() {
        return ((String) language.getValue(this, properties[12]));
    }


    /**
     * Fake region has no delegate and no entry in properties; both accessors pass straight through
     * to DebugSettings, so it is stored wherever DebugSettings keeps it.
     */
    public final String getFakeRegion() {
        return DebugSettings.INSTANCE.getFakeRegion();
    }

    public final void setFakeRegion(@NotNull String value) {
        DebugSettings.INSTANCE.setFakeRegion(value);
    }

    public final void setLanguage(@NotNull String languageValue) {
        language.setValue(this, properties[12], languageValue);
    }


    public final long getScanSucceedCount() {
        return ((Number) scanSucceedCount.getValue(this, properties[13])).longValue();
    }

    public final void setScanSucceedCount(long scanSucceedCountValue) {
        scanSucceedCount.setValue(this, properties[13], scanSucceedCountValue);
    }

    public final boolean getNeverShowRate() {
        return ((Boolean) neverShowRate.getValue(this, properties[14])).booleanValue();
    }

    public final void setNeverShowRate(boolean neverShowRateValue) {
        neverShowRate.setValue(this, properties[14], neverShowRateValue);
    }

    public final long getLastShowRateTime() {
        return ((Number) lastShowRateTime.getValue(this, properties[15])).longValue();
    }

    public final void setLastShowRateTime(long lastShowRateTimeValue) {
        lastShowRateTime.setValue(this, properties[15], lastShowRateTimeValue);
    }

    public final boolean getNeverShowLongPressTip() {
        return ((Boolean) neverShowLongPressTip.getValue(this, properties[16])).booleanValue();
    }

    public final void setNeverShowLongPressTip(boolean neverShowLongPressToDeleteItemValue) {
        neverShowLongPressTip.setValue(this, properties[16], neverShowLongPressToDeleteItemValue);
    }

    /**
     * Reads index 17, the reference named isProUser; the Java accessor is getProUser while the
     * stored key is is_pro_user.
     */
    public final boolean getProUser() {
        return ((Boolean) proUser.getValue(this, properties[17])).booleanValue();
    }

    public final void setProUser(boolean proUserValue) {
        proUser.setValue(this, properties[17], proUserValue);
    }

    public final int getDarkMode() {
        return ((Number) darkMode.getValue(this, properties[18])).intValue();
    }

    public final void setDarkMode(int darkModeValue) {
        darkMode.setValue(this, properties[18], darkModeValue);
    }

    public final String getSelectedThemeName() {
        return (String) selectedThemeName.getValue(this, properties[19]);
    }

    public final void setSelectedThemeName(String themeNameValue) {
        selectedThemeName.setValue(this, properties[19], themeNameValue);
    }


    /**
     * Forwards the context to AppPrefs.init; nothing in this class calls it, so the code that sets
     * up the app has to invoke it.
     */
    public final void initPrefs(@NonNull Context context) {
        AppPrefs.INSTANCE.init(context);
    }

    /**
     * Worked cases: on a fresh install getVersionCode returns the default 0, and 0 <= 0 gives
     * true; after setVersionCode(12) the check is 12 <= 0, which is false. Because the test is <=
     * 0 rather than == 0, a stored negative code also counts as a first run.
     */
    public final boolean isFirstRun() {
        return this.getVersionCode() <= 0;
    }
}
