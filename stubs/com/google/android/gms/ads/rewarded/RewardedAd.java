// Stand-in for the AdMob SDK, an ad service that cannot be had here (see README.md).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        callback.deliver(adUnitId, new RewardedAd(adUnitId));
    }

    /** Plays the video, as far as a stand-in can, and hands the listener its reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("AdStandIn", "rewarded video " + adUnitId + " watched in " + activity.getLocalClassName());
        listener.onUserEarnedReward(new RewardItem());
    }
}
