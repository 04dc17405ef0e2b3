package com.norsaro.ultraman.Utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.norsaro.ultraman.Ads.ShowAds;
import com.norsaro.ultraman.R;

//shows the banner ads in the given activity; each method takes the activity to look up its banner container

public class Banner_Ads {

    // this function is to show the 1st banner
    public static void showBanner1(Activity ActName) {

        // The activity's layout must contain adBanner1. Otherwise findViewById returns null and
        // that null goes to ShowBanner.
        final ViewGroup adBannerView = ActName.findViewById(R.id.adBanner1);

        ShowAds.ShowBanner(adBannerView);

    }

    // this function is to show the 2nd banner
    public static void showBanner2(Activity ActName) {
        // Same rule for adBanner2.
        final ViewGroup adBannerView = ActName.findViewById(R.id.adBanner2);

        ShowAds.ShowBanner(adBannerView);

    }
}
