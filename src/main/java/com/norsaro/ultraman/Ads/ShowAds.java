/*
 * Places com.facebook.ads ads into placeholder views when Config.appdata names that network, and
 * otherwise leaves them empty. ShowBanner also stores the application context that ShowInter hands
 * to the interstitial, so a banner must have been shown before ShowInter is called.
 */
package com.norsaro.ultraman.Ads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.norsaro.ultraman.Utils.Config;
import com.norsaro.ultraman.Utils.InterstetialCallback;

//shows the ads of the network that Config.appdata names; with no such network the slots stay empty

public class ShowAds {

    // the app's context, taken from the banner that each screen shows, for the interstitial
    static Context context;

    static boolean facebook() {
        // The null check covers a failed load, and any network name other than Config.fb also
        // counts as none.
        return Config.appdata != null && Config.fb.equals(Config.appdata.ads_network);
    }

    public static void ShowBanner(ViewGroup adBannerView) {

        // Stored on every call, even with no ad network, and as the application context so that no
        // activity is kept.
        context = adBannerView.getContext().getApplicationContext();

        if (facebook()) {
            AdView adView = new AdView(adBannerView.getContext(), Config.appdata.banner_id);
            adBannerView.addView(adView);
            adView.loadAd();
        }

    }

    // the callback runs once the interstitial is closed, or at once when there is none
    public static void ShowInter(final InterstetialCallback callback) {

        // The callback then runs before ShowInter returns, so the caller's next step happens at
        // once.
        if (!facebook()) {
            callback.call();
            return;
        }

        // A new ad is made per call: it is shown as soon as it loads, and the callback waits for
        // its dismissal.
        InterstitialAd interstitialAd = new InterstitialAd(context, Config.appdata.inter_id);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.show();
            }

            @Override
            public void onInterstitialDismissed(InterstitialAd ad) {
                callback.call();
            }
        });
        interstitialAd.loadAd();

    }

    public static void ShowNative(ViewGroup fl_adplaceholder) {

        if (facebook()) {
            NativeAdLayout nativeAdLayout = new NativeAdLayout(fl_adplaceholder.getContext());
            fl_adplaceholder.addView(nativeAdLayout);
            new NativeAd(fl_adplaceholder.getContext(), Config.appdata.native_id).loadAd(nativeAdLayout);
        }

    }
}
