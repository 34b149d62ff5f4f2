/*
 * Holds the last shown interstitial and decides from the stored ad-free end time whether ads may
 * show.
 */
package utils;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

public class AdHelper {
    /**
     * The interstitial that MainActivity.showInterstitialAd last showed.
     */
    public static InterstitialAd ad;

    /**
     * False while the two ad-free hours that a rewarded video bought still run, i.e. until now is
     * past the "startTime" that the reward stored.
     */
    public static boolean canShowAds(Context context) {
        // With no startTime stored the default -1 lies below any clock value, so ads are allowed.
        return new Date().getTime() > new PrefsHelper(context).getLong("startTime", -1);
    }
}
