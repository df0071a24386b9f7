// Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt): it contacts
// nothing and never has an ad loaded, so callers go straight on without showing one.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always false here; the library's show returns true after it displays a loaded ad.
     */
    public boolean show() {
        return false;
    }

    /** No ad is ever shown, so the listener is never called. */
    public void setAdListener(InterstitialAdListener adListener) {
    }

    public void destroy() {
    }
}
