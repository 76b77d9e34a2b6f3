// Stand-in for the Chartboost ad service: no network; a cache request answers after a post on the main
// looper, and showing an ad logs it. Starting clears the caches.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging.Level;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final String TAG = "Chartboost";
    private static final String INTERSTITIAL = "interstitial";
    private static final String MORE_APPS = "more apps";
    private static final String REWARDED_VIDEO = "rewarded video";
    private static final Set<String> cached = new HashSet<String>();
    private static ChartboostDelegate delegate;
    private static String shownType;
    private static String shownLocation;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cached.clear();
        shownType = null;
        Log.i(TAG, "started with app id " + appId);
    }

    /**
     * This stub ignores the level; the real SDK sets its logging detail with it.
     */
    public static void setLoggingLevel(Level level) { }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * These lifecycle hooks do nothing in this stub, while the real SDK uses them to follow the
     * activity its ads appear over.
     */
    public static void onCreate(Activity activity) { }
    public static void onStart(Activity activity) { }
    public static void onStop(Activity activity) { }
    public static void onPause(Activity activity) { }
    public static void onResume(Activity activity) { }
    public static void onDestroy(Activity activity) { }

    public static void cacheInterstitial(String location) { cache(INTERSTITIAL, location); }
    public static void cacheMoreApps(String location) { cache(MORE_APPS, location); }
    public static void cacheRewardedVideo(String location) { cache(REWARDED_VIDEO, location); }
    public static boolean hasInterstitial(String location) { return cached.contains(INTERSTITIAL + ":" + location); }
    public static boolean hasMoreApps(String location) { return cached.contains(MORE_APPS + ":" + location); }
    public static boolean hasRewardedVideo(String location) { return cached.contains(REWARDED_VIDEO + ":" + location); }
    public static void showInterstitial(String location) { show(INTERSTITIAL, location); }
    public static void showMoreApps(String location) { show(MORE_APPS, location); }
    public static void showRewardedVideo(String location) { show(REWARDED_VIDEO, location); }

    // Closes the ad on screen, if any.
    public static boolean onBackPressed() {
        if (shownType == null) {
            return false;
        }
        String type = shownType;
        shownType = null;
        Log.i(TAG, type + " closed at " + shownLocation);
        if (type.equals(INTERSTITIAL)) {
            delegate.didDismissInterstitial(shownLocation);
        } else if (type.equals(REWARDED_VIDEO)) {
            delegate.didDismissRewardedVideo(shownLocation);
        } else {
            delegate.didDismissMoreApps(shownLocation);
        }
        return true;
    }

    private static void cache(final String type, final String location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cached.add(type + ":" + location);
                Log.i(TAG, type + " cached at " + location);
                if (type.equals(INTERSTITIAL)) {
                    delegate.didCacheInterstitial(location);
                }
            }
        });
    }

    /**
     * This stub only marks a cached ad as on screen and logs it, where the real SDK displays the
     * ad.
     */
    private static void show(String type, String location) {
        if (cached.remove(type + ":" + location)) {
            shownType = type;
            shownLocation = location;
            Log.i(TAG, "shows " + type + " at " + location);
        }
    }
}
