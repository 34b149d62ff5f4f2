// Stand-in for the AdMob SDK, an ad service that cannot be had here (see README.md).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Logs the banner that a live ad service would show here. */
    public void loadAd(AdRequest adRequest) {
        Log.i("AdStandIn", "banner " + adUnitId + " shown at " + adSize);
    }
}
