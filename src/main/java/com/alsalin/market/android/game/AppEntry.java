/*
 * Runs a game as an Android activity with Chartboost and InMobi ads around it, and reports Pause
 * and Resume to the game through freContext once that is set. onCreate sets instance, starts
 * Chartboost, and adds an InMobi banner as a separate window over the game. The lifecycle and
 * focus callbacks post numbered messages to the shared statusHandler, and the codes 3 and 4 are
 * sent only while adsEnabled (and, for 4, pauseAdsEnabled) is set. Interstitials go to Chartboost
 * first, then to a reused InMobi IMInterstitial, and back to Chartboost caching when InMobi is
 * still in its INIT state.
 */
package com.alsalin.market.android.game;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging.Level;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitial.State;
import com.inmobi.monetization.IMInterstitialListener;

public class AppEntry extends PreEntry
{
    /**
     * Static, so it outlives the activity. While it is false, showInterstitialAd asks Chartboost
     * to cache again before it checks for an ad.
     */
    static boolean firstLoad = true;
    /**
     * Built with this activity when the activity is constructed, but only registered with
     * Chartboost in onCreate.
     */
    public ChartboostDelegate chartboostDelegate = new ChartboostAdapter(this);
    public FrameLayout adContainer = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // The back key is consumed here so that the ad chain in onBackPressed runs instead of the
        // default finish.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, keyevent);
        }
    }

    /**
     * If a cached Chartboost interstitial exists it is shown. Otherwise loadInterstitial tries
     * InMobi, which can fall back to requestInterstitial.
     */
    public static void showInterstitialAd() {
        if(firstLoad == false) {
            Chartboost.cacheInterstitial("Default");
        }
        if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
        else {
            loadInterstitial();
        }
    }

    /**
     * Shows the ad at once if one is cached. Otherwise it marks interstitialPending and starts
     * caching, so a later caller can tell that a show was asked for.
     */
    public static void requestInterstitial()
    {
        if (Chartboost.hasInterstitial("Default"))
        {
            Chartboost.showInterstitial("Default");
        }
        else {
        	interstitialPending = true;
            Chartboost.cacheInterstitial("Default");
        }
    }

    final void showExitDialog()
    {
        (new android.app.AlertDialog.Builder(this)).setMessage("Are you sure to exit?").setPositiveButton("Exit", new ExitDialogListener(this)).setNegativeButton("Back", null).show();
    }

    public final boolean isNetworkAvailable()
    {
        boolean flag;
        NetworkInfo networkinfo;
        flag = false;
        networkinfo = ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so that case gives
        // false. Connecting counts as available.
        if(networkinfo != null && networkinfo.isConnectedOrConnecting())
        {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // Chartboost.onBackPressed returns true when it used the press itself, for example to
        // close a shown ad. Only when it did not are ads tried: rewarded video, then interstitial,
        // then more apps. Each sets backAdShown, and the exit dialog comes up only when nothing is
        // cached.
        if(!Chartboost.onBackPressed()) {
            if(Chartboost.hasRewardedVideo("Default")) {
                backAdShown = true;
                Chartboost.showRewardedVideo("Default");
                return;
            }

            if(Chartboost.hasInterstitial("Default")) {
                backAdShown = true;
                Chartboost.showInterstitial("Default");
                return;
            }

            if(Chartboost.hasMoreApps("Default")) {
                backAdShown = true;
                Chartboost.showMoreApps("Default");
                return;
            }

            showExitDialog();
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Landscape is left alone. A turn to portrait is forced back to landscape before the base
        // class sees the change.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
        }
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Stays null until assigned. The pause and resume events skip the dispatch while it is null.
     */
    public static FREContext freContext = null;
    public static AppEntry instance = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The newest activity is kept. Static helpers such as loadInterstitial use it as their
		// context, so it must be set before they run.
		instance = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Chartboost must be started and given its delegate before onCreate(this), so that
		// callbacks reach chartboostDelegate.
		Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");

		Chartboost.setLoggingLevel(Level.ALL);
		Chartboost.setDelegate(chartboostDelegate);
		Chartboost.onCreate(this);

		// InMobi is initialised before the banner is built, and both use instance, which was set
		// just above.
		InMobi.initialize(instance, inMobiAppId);
		banner = new IMBanner(instance, bannerPlacementId, IMBanner.INMOBI_AD_UNIT_320X50);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		float deviceDensity = displayMetrics.density;
		windowManager = (WindowManager) instance.getApplicationContext().getSystemService(WINDOW_SERVICE);
		// banner floats above the game in its own window
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		// The size is in pixels scaled by density. For example, a density of 2.0 gives 640 by 100
		// pixels for the 320x50 unit.
		layoutParams.width = (int) (320 * deviceDensity);
		layoutParams.height = (int) (50 * deviceDensity);
		// Touches outside the banner pass to the game window, and the banner never takes key focus
		// away from the game.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.alpha = 0.8f;
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER;
		windowManager.addView(banner, layoutParams);
        // The banner reloads itself every 45 seconds.
        banner.setRefreshInterval(45);
        banner.loadBanner();
        banner.setVisibility(View.VISIBLE);
        // The runnable runs 4000 ms later on the main thread's looper, after the first layout has
        // had time to happen.
        new Handler().postDelayed(new AppEntryRunnable(this), 4000L);
	}
	
	public static boolean backAdShown = false;
	public static boolean interstitialPending = false;
	
	@Override
	public void onStart()
	{
	    super.onStart();
        Chartboost.onStart(this);
        // All three ad kinds are cached at every start, so that onBackPressed and showAnyAd have
        // something ready.
        Chartboost.cacheInterstitial("Default");
        Chartboost.cacheMoreApps("Default");
        Chartboost.cacheRewardedVideo("Default");
	}

	@Override
	public void onStop()
	{
	    super.onStop();
	    Chartboost.onStop(this);
		// Code 4 here needs both flags, the same rule as in onResume and on regaining focus.
		if(adsEnabled && pauseAdsEnabled)
		{
			statusHandler.sendEmptyMessageDelayed(4,0);
		}
	}

	@Override
	public void onDestroy()
	{
		// The banner was added straight to the WindowManager, so it must be removed before the
		// activity goes. Nulling it makes hideBanner and showBanner do nothing afterwards. The
		// interstitial was made with this activity, so loadInterstitial makes a new one.
		if (banner != null) {
			windowManager.removeView(banner);
			banner = null;
		}
		interstitial = null;
		Chartboost.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
	    super.onWindowFocusChanged(hasWindowFocus);
	    // Gaining focus posts 2 and losing it posts 1, the same codes as onResume and onPause. A
	    // pause can therefore post the same code twice.
	    if(hasWindowFocus)
	    {
	        statusHandler.sendEmptyMessageDelayed(2,0);
	        if(adsEnabled && pauseAdsEnabled)
	        {
	            statusHandler.sendEmptyMessageDelayed(4,0);
	        }
	    }
	    else
	    {
	        statusHandler.sendEmptyMessageDelayed(1,0);
	        if(adsEnabled)
	        {
	            statusHandler.sendEmptyMessageDelayed(3,0);
	        }
	    }
	}

	@Override
	public void onPause()
	{
		super.onPause();
        Chartboost.onPause(this);
		statusHandler.sendEmptyMessageDelayed(1,0);
        if(freContext != null) {
            freContext.dispatchStatusEventAsync("GameStatus","Pause");
        }
		if(adsEnabled)
		{
		    statusHandler.sendEmptyMessageDelayed(3,0);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Chartboost.onResume(this);
		statusHandler.sendEmptyMessageDelayed(2,0);
        if(freContext != null) {
            freContext.dispatchStatusEventAsync("GameStatus","Resume");
        }
		if(adsEnabled && pauseAdsEnabled)
		{
			statusHandler.sendEmptyMessageDelayed(4,0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
        // Down, move and up are consumed so that they stop here. Other actions go to the base
        // class.
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
        	return true;
        default:
        	return super.onTouchEvent(event);
        }
    }

   
    /*
     * InMobi Ads
     */
	public static String inMobiAppId = "YOUR_INMOBI_APP_ID";
	public static String bannerPlacementId = "YOUR_INMOBI_BANNER_PLACEMENT_ID";
    /**
     * Both default to false, so codes 3 and 4 are not posted until some caller sets them.
     */
    public static boolean pauseAdsEnabled = false;
	public static boolean adsEnabled = false;
	public static WindowManager windowManager = null;
	public static WindowManager.LayoutParams layoutParams = null;
	public static IMBanner banner = null;
    public static Handler statusHandler = new AppEntryHandler();
	
	/**
	 * INVISIBLE hides the banner but keeps its window in place. After onDestroy nulls banner, this
	 * does nothing.
	 */
	public static void hideBanner() {
		if(banner != null) {
			banner.setVisibility(View.INVISIBLE);
		}
	}
	
	public static void showBanner() {
		if(banner != null) {
			banner.setVisibility(View.VISIBLE);
		}
	}

    public static IMInterstitial interstitial = null;
    
    /**
     * An existing interstitial is reused, and the listener is attached again on every call. If
     * InMobi is still in INIT after the load request, requestInterstitial starts Chartboost
     * caching instead. requestInterstitial never calls back here, so the two cannot loop.
     */
    public static void loadInterstitial() {
        if(interstitial == null) {
            interstitial =  new IMInterstitial(instance, inMobiAppId);
        }
        interstitial.setIMInterstitialListener(interstitialListener);
        interstitial.loadInterstitial();
        if(interstitial != null) {
            if(interstitial.getState() == State.INIT) {
            	requestInterstitial();
            }
        }
    }
	
    public static IMInterstitialListener interstitialListener = new InterstitialListener();
	/**
	 * Unlike onBackPressed, more apps comes before the interstitial here, and backAdShown is left
	 * unchanged. With nothing cached, it falls back to loadInterstitial.
	 */
	public static void showAnyAd() {
	    if(Chartboost.hasRewardedVideo("Default")) {
	        Chartboost.showRewardedVideo("Default");
	        return;
	    }
	    if(Chartboost.hasMoreApps("Default")) {
	        Chartboost.showMoreApps("Default");
	        return;
	    }
	    if(Chartboost.hasInterstitial("Default")) {
	        Chartboost.showInterstitial("Default");
	        return;
	    }
	    loadInterstitial();
	}
}
