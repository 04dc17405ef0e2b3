/*
 * Keeps the context passed at construction for ad work; the native and open-ad methods take the
 * layouts, activity and ad-unit string they need as parameters and return nothing to the caller.
 */
package com.norsaro.ultraman.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class Ads_utils {

    Context ctx;

    public Ads_utils(Context ctx) {
        this.ctx = ctx;
    }

    public void admob_native_ads(boolean populate, Activity nativeads, String Admob_banner) {
    }

    // NativeAd
    public void loadNativeAd(final NativeAdLayout nativeAdLayout, final LinearLayout add_native_layout, NativeAd nativeAd, Activity activity, final String gg_native) {

    }

    public void showOpenAd() {

    }

}
