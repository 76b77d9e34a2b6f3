// Stand-in for the InMobi ad service's interstitial: no network; a load answers after a post on the main looper.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inmobi.commons.InMobi;

public class IMInterstitial {
    public enum State { INIT, LOADING, READY, ACTIVE }

    private State state = State.INIT;
    private IMInterstitialListener listener;

    public IMInterstitial(Activity activity, String appId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public State getState() {
        return state;
    }

    public void loadInterstitial() {
        if (!InMobi.isInitialized()) {
            Log.i("InMobi", "interstitial not loaded: no app id");
            return;
        }
        state = State.LOADING;
        // Loads after one post with no network request, unlike InMobi, which can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                state = State.READY;
                Log.i("InMobi", "interstitial loaded");
                listener.onInterstitialLoaded(IMInterstitial.this);
            }
        });
    }

    /**
     * Shows nothing, unlike InMobi's full-screen ad.
     */
    public void show() {
        if (state == State.READY) {
            state = State.ACTIVE;
            Log.i("InMobi", "shows interstitial");
        }
    }
}
