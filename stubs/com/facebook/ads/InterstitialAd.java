// Stand-in for the Facebook Audience Network ad service, which no registry here serves in a form
// that runs: only what EditActivity calls, with no ads behind it.
// Loading always succeeds at once and the ad stays loaded; show() only reports that it was shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
