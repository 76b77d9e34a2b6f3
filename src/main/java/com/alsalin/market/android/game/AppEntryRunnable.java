/*
 * Wraps AppEntry.loadInterstitial in a Runnable so it can be scheduled wherever a Runnable is
 * accepted.
 */
package com.alsalin.market.android.game;

final class AppEntryRunnable implements Runnable {
  final AppEntry entry;
  
  AppEntryRunnable(AppEntry entry) {
    this.entry = entry;
  }
  
  @Override
  public final void run() {
    AppEntry.loadInterstitial();
  }
}
