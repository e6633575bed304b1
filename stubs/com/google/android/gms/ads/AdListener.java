// Stand-in for Google's ad SDK, which is not served here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int hataKodu) {
    }
}
