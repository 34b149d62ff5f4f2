// Stand-in for the AdMob SDK, an ad service that cannot be had here (see README.md).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.deliver(adUnitId, new InterstitialAd(adUnitId));
    }

    /** Logs the full-screen ad that a live ad service would show over the activity. */
    public void show(Activity activity) {
        Log.i("AdStandIn", "interstitial " + adUnitId + " shown over " + activity.getLocalClassName());
    }
}
