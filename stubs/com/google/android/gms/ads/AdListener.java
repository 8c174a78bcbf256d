/*
 * Stand-in for the Google Mobile Ads listener, which no registry here serves: the callbacks that
 * the screens override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
