// Stand-in for the Audience Network SDK, which no registry here serves: only what ShowAds calls.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onAdLoaded(InterstitialAd ad);

    void onInterstitialDismissed(InterstitialAd ad);
}
