// Stand-in for the AdMob SDK (an ad service): why a banner did not load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final AdError cause;

    public LoadAdError(int code, String message, AdError cause) {
        super(code, message);
        this.cause = cause;
    }

    public AdError getCause() {
        return cause;
    }
}
