// Stand-in for the Audience Network SDK, which no registry here serves: only what ShowAds calls.
package com.facebook.ads;

import android.content.Context;

// Loads at once and reports itself closed as soon as it is shown.
public class InterstitialAd {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls back at once; the SDK loads over the network.
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDismissed(this);
    }
}
