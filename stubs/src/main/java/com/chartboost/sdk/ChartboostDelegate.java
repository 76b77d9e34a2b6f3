// Stand-in for the Chartboost ad service: what the app is told of its ads. Does nothing unless overridden.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didDismissRewardedVideo(String location) {
    }

    public void didDismissMoreApps(String location) {
    }
}
