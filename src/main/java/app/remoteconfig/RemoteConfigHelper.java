/*
 * Wraps the single FirebaseRemoteConfig instance. configureFetch sets defaults from an XML
 * resource along with the fetch settings, and fetchAndActivate refreshes values and reports
 * success to a callback. The key providers return property delegates that read a value on every
 * access. While the remote-config debug flag is on, long and string lookups go to keys prefixed
 * with "test_", unless a long provider was built with skipTest.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.core.DebugSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;

public final class RemoteConfigHelper {
  public static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

  private static final FirebaseRemoteConfig remoteConfig;

  static {
    remoteConfig = FirebaseRemoteConfig.getInstance();
  }

  private RemoteConfigHelper() {}

  private final long getLongWithTestPrefix(String key) {
    if (DebugSettings.INSTANCE.getFrcDebug()) {
      // With the debug flag on, for example, the key "limit" is read as "test_limit".
      key = "test_" + key;
    }
    return remoteConfig.getLong(key);
  }

  /**
   * Reads the key exactly as given and ignores the debug flag.
   */
  private final long getLong(String key) {
    return remoteConfig.getLong(key);
  }

  private final String getString(String key) {
    if (DebugSettings.INSTANCE.getFrcDebug()) {
      key = "test_" + key;
      return remoteConfig.getString(key);
    }
    return remoteConfig.getString(key);
  }

  public static ReadOnlyProperty longKeyProvider$default(final RemoteConfigHelper helper,
                                                         String key, boolean skipTest, int mask, Object marker) {
    // Mask bit 2 marks skipTest as omitted, and its default is true, so such providers bypass the
    // test prefix.
    if ((mask & 2) != 0) {
      skipTest = true;
    }

    return helper.longKeyProvider(key, skipTest);
  }

  public final ReadOnlyProperty<Object, Long> longKeyProvider(final String key, final boolean skipTest) {
    // The lambda defers the lookup, so every property read returns the currently activated value
    // and checks the debug flag again.
    return (thisRef, property) -> skipTest ? INSTANCE.getLong(key) : INSTANCE.getLongWithTestPrefix(key);
  }

  public final void configureFetch(final int defaultsXmlResId) {
    final FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
    // In debug mode the fetch interval is set to 60 seconds so changes show up quickly.
    if (DebugSettings.INSTANCE.isDebug()) {
      // Outside debug, the builder's default minimum fetch interval applies.
      configBuilder.setMinimumFetchIntervalInSeconds(60L);
    }

    final FirebaseRemoteConfigSettings settings = configBuilder.build();
    final FirebaseRemoteConfig config = remoteConfig;
    // Both calls return tasks that are not awaited here, so values read immediately afterwards may
    // still be the previous ones.
    config.setDefaultsAsync(defaultsXmlResId);
    config.setConfigSettingsAsync(settings);
  }

  public final void fetchAndActivate(Function1<? super Boolean, Unit> block) {
    // The block receives whether the task succeeded; it is called on success and on failure alike.
    remoteConfig.fetchAndActivate().addOnCompleteListener(task -> block.invoke(task.isSuccessful()));
  }

  public final ReadOnlyProperty<Object, String> stringKeyProvider(final String key) {
    return (thisRef, property) -> INSTANCE.getString(key);
  }
}
