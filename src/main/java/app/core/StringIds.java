package app.core;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Resource ids; debugAdUnitId is read as the ad unit id in debug mode.
 */
public final class StringIds {
    public static final int debugAdUnitId = R.string.admob_ad_interstitial_native_1;
    public static final int startAppAdToken = R.string.start_app_ad_token;
}
