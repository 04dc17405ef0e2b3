// Stand-in for the Audience Network SDK, which no registry here serves: only what ShowAds calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

// A banner: a plain view that shows the word "Ad" once loaded.
public class AdView extends TextView {

    public AdView(Context context, String placementId) {
        super(context);
    }

    /**
     * Fetches nothing, unlike the SDK's loadAd.
     */
    public void loadAd() {
        setText("Ad");
    }
}
