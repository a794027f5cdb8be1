// Stand-in for the ad service: only what Mario2 uses. The banner is an empty view that logs each
// load requested; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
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

    /**
     * A missing unit id or size just logs null here; the real AdView throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + adUnitId + " load requested, size " + adSize);
    }
}
