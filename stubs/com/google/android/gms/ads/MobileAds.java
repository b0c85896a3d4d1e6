// Stand-in for the AdMob SDK (an ad service): no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Completes at once: there is no ad network to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns, unlike the real SDK.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
