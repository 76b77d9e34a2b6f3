package com.alsalin.market.android.game;

final class AppEntryRunnable implements Runnable {
  final AppEntry  this$0;
  
  AppEntryRunnable(AppEntry _this) {
    this$0 = _this;
  }
  
  @Override
  public final void run() {
    // Deferred task whose only job is loading the interstitial.
    AppEntry.loadInterstitial();
  }
}
