// Stand-in for the Audience Network SDK, which no registry here serves: only what ShowAds calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

// A native ad: once loaded, a plain view that shows the word "Ad" in the given layout.
public class NativeAd {

    private final Context context;

    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd(NativeAdLayout layout) {
        // Fetches nothing, unlike the SDK; adds a placeholder view.
        TextView view = new TextView(context);
        view.setText("Ad");
        layout.addView(view);
    }
}
