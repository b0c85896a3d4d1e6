// Stand-in for the AdMob SDK (an ad service): a request for one ad.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code of a request that the network has no ad for. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
