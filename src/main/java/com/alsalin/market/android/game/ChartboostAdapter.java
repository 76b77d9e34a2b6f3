/*
 * Chartboost delegate that turns ad events into actions on AppEntry's static flags. A cached
 * interstitial is shown at once if requestInterstitial left one pending. Closing any ad clears
 * backAdShown and opens the exit dialog if the back key had shown it, and closing an interstitial
 * also ends firstLoad.
 */
package com.alsalin.market.android.game;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

final class ChartboostAdapter extends ChartboostDelegate {
  final AppEntry entry;

  ChartboostAdapter(AppEntry entry) {
    this.entry = entry;
  }

  @Override
  public final void didCacheInterstitial(String location) {
    // requestInterstitial waits for this cache to show its ad.
    if(AppEntry.interstitialPending) {
      // Cleared before showing, so a later cache of another interstitial is kept instead of shown.
      AppEntry.interstitialPending = false;
      Chartboost.showInterstitial(location);
    }
  }

  @Override
  public final void didDismissInterstitial(String location) {
    // The first cached interstitial is used up, so showInterstitialAd caches anew from now on.
    AppEntry.firstLoad = false;
    adDismissed();
  }

  @Override
  public final void didDismissRewardedVideo(String location) {
    adDismissed();
  }

  @Override
  public final void didDismissMoreApps(String location) {
    adDismissed();
  }

  // An ad that was shown on back brings the exit dialog once it is closed.
  private void adDismissed() {
    if(AppEntry.backAdShown) {
      AppEntry.backAdShown = false;
      entry.showExitDialog();
    }
  }
}
