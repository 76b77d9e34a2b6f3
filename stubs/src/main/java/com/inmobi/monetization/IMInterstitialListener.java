// Stand-in for the InMobi ad service: what the app is told of an interstitial.
package com.inmobi.monetization;

public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial interstitial);
}
