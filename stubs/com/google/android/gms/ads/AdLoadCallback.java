// Stand-in for the AdMob SDK, an ad service that cannot be had here (see README.md).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * The stand-in's load: on the main thread, hands the ad to onAdLoaded, or a LoadAdError to
     * onAdFailedToLoad when the ad unit id is empty.
     */
    public void deliver(final String adUnitId, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onAdFailedToLoad(new LoadAdError("Missing ad unit id"));
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
