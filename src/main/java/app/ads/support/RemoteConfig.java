/*
 * Exposes remote configuration keys as read-only delegated properties obtained from
 * RemoteConfigHelper, and lets callers start a fetch. The static initializer first passes the
 * bundled defaults XML to configureFetch and only then creates the key providers. Getters pass the
 * delegate this singleton and the KProperty at a fixed index. fetchConfig hands its callback
 * unchanged to fetchAndActivate, which reports a Boolean.
 */
package app.ads.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.remoteconfig.RemoteConfigHelper;

import org.jetbrains.annotations.NotNull;

import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    /**
     * Index order must match the getters: getSubscriptionProducts reads properties[2], so
     * reordering these entries would pass a different property to its delegate.
     */
    static final KProperty<?>[] properties = {
            Reflection.property1(new PropertyReference1Impl(RemoteConfig.class, "frcVersion", "getFrcVersion()J", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteConfig.class, "christmasEnabled", "getChristmasEnabled()J", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteConfig.class, "subscriptionProducts", "getSubscriptionProducts()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(RemoteConfig.class, "christmasSubscriptionProduct", "getChristmasSubscriptionProduct()Ljava/lang/String;", 0))
    };
    private static final ReadOnlyProperty frcVersion;

    private static final ReadOnlyProperty christmasEnabled;

    private static final ReadOnlyProperty subscriptionProducts;
    private static final ReadOnlyProperty christmasSubscriptionProduct;

    static {
        RemoteConfigHelper remoteConfigHelper = RemoteConfigHelper.INSTANCE;
        remoteConfigHelper.configureFetch(R.xml.remote_config_defaults);
        frcVersion = remoteConfigHelper.longKeyProvider("frc_version", false);
        // The $default bridge is called with mask 2, which marks the second argument as omitted,
        // so the helper's own default replaces the false written here.
        christmasEnabled = RemoteConfigHelper.longKeyProvider$default(remoteConfigHelper, "christmas_enabled", false, 2, null);
        subscriptionProducts = remoteConfigHelper.stringKeyProvider("subscription_products");
        christmasSubscriptionProduct = remoteConfigHelper.stringKeyProvider("christmas_subscription_product");
    }

    private RemoteConfig() {
    }

    public final String getSubscriptionProducts() {
        return (String) subscriptionProducts.getValue(this, properties[2]);
    }

    public final void fetchConfig(@NotNull Function1<? super Boolean, Unit> block) {
        RemoteConfigHelper.INSTANCE.fetchAndActivate(block);
    }
}
