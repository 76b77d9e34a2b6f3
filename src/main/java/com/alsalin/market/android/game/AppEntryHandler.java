/*
 * Maps message codes to AppEntry ad actions: 1 hides the banner, 2 shows it, 5 shows an
 * interstitial.
 */
package com.alsalin.market.android.game;

import android.os.Handler;
import android.os.Message;

final class AppEntryHandler extends Handler {
  @Override
  public final void handleMessage(android.os.Message message) {
    if(message.what == 1) {
      AppEntry.hideBanner();
    } else if(message.what == 2) {
      AppEntry.showBanner();
    } else if(message.what != 3 && message.what != 4) {
      // Code 5 is skipped while AppEntry.instance is null; codes 3 and 4 do nothing here.
      if(message.what == 5 && AppEntry.instance != null) {
        AppEntry.showInterstitialAd();
        return;
      }
    }
  }
}
