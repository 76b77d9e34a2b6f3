/*
 * Set on the InMobi interstitial that AppEntry loads, so the ad appears as soon as loading
 * finishes without another call.
 */
package com.alsalin.market.android.game;

import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

final class InterstitialListener implements IMInterstitialListener {
  @Override
  public final void onInterstitialLoaded(IMInterstitial interstitial) {
    // A loaded InMobi interstitial is shown at once.
    interstitial.show();
  }
}
