// Stand-in for the ad service: only what Mario2 uses. An ad finishes loading later, on the main
// thread, as the service reports it; showing it logs a line and, since nothing is displayed,
// closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // This load always succeeds and never calls onAdFailedToLoad. An unset unit id raises
        // nothing, unlike the real InterstitialAd, which throws.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i("Ads", "interstitial " + adUnitId + " shown");
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
