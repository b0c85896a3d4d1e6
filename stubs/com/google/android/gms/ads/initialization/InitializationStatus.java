// Stand-in for the AdMob SDK (an ad service): what an initialization reports.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real interface has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
