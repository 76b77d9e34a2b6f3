/*
 * Robolectric tests for AppEntry, the game's activity, run against the engine and Chartboost
 * stubs. Launching loads the engine, the banner and the ads. Pause, resume and focus post status
 * codes. The back key walks through the cached ads to the exit dialog, and the game's extension
 * functions are called by name through PreEntry.engine. AppEntry keeps its state in static fields,
 * so resetStatics restores them before each test. Because the stubs answer through main-looper
 * posts, most checks run idle() first.
 */
package com.alsalin.market.android.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.adobe.air.RemoteDebuggerListenerDialog;
import com.chartboost.sdk.Chartboost;
import com.inmobi.monetization.IMInterstitial.State;
import com.zaldazo.interfaces.android.ane.AneContext;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppEntryTest {
    /**
     * The only Chartboost location used in these tests; the stub keys its cache as type:location,
     * so checks with another location would find nothing.
     */
    static final String AT = "Default";
    ActivityController<AppEntry> app;

    @Before
    public void resetStatics() {
        // These statics outlive each activity, so without this reset one test's flags, such as a
        // pending interstitial or a used-up first load, would carry into the next.
        AppEntry.instance = null;
        AppEntry.freContext = null;
        AppEntry.interstitial = null;
        AppEntry.firstLoad = true;
        AppEntry.backAdShown = false;
        AppEntry.interstitialPending = false;
        AppEntry.adsEnabled = false;
        AppEntry.pauseAdsEnabled = false;
        // A non-empty id keeps the InMobi path on;
        // loadInterstitialWithoutInMobiAppIdAsksChartboost empties it and gets a Chartboost
        // request instead.
        AppEntry.inMobiAppId = "YOUR_INMOBI_APP_ID";
        PreEntry.useSecondaryStart = false;
    }

    // Launches the game as Android does; the engine's service answers and the ads are cached.
    AppEntry launch() {
        // setup runs create, start and resume; the idle afterwards runs what launch posted,
        // including the stub's three cache posts, so the ads are present when launch returns.
        app = Robolectric.buildActivity(AppEntry.class).setup();
        idle();
        return app.get();
    }

    static void idle() {
        // Runs everything due on the main looper now without moving the clock, so delayed work
        // such as the InMobi load stays queued.
        shadowOf(getMainLooper()).idle();
    }

    static boolean exitDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Matches the exit dialog by its message, because the latest dialog may be another one or
        // already dismissed.
        return dialog != null && dialog.isShowing() && "Are you sure to exit?".equals(shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void startLoadsEngineBannerAndInterstitial() {
        AppEntry entry = launch();
        // Launch requests landscape before any configuration change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, entry.getRequestedOrientation());
        assertSame(PreEntry.engine.getView(), shadowOf(entry).getContentView());
        // After the game's first call, the extension's context is available in
        // AppEntry.freContext.
        PreEntry.engine.call("SetPosition");
        assertTrue(AppEntry.freContext instanceof AneContext);

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) AppEntry.banner.getLayoutParams();
        // The banner is 320 by 50 dp converted to pixels: at density 1.0 that is 320 by 50, at 2.0
        // it is 640 by 100.
        float density = entry.getResources().getDisplayMetrics().density;
        assertTrue(AppEntry.banner.isAttachedToWindow());
        assertEquals((int) (320 * density), params.width);
        assertEquals((int) (50 * density), params.height);
        assertEquals(Gravity.TOP | Gravity.CENTER, params.gravity);
        assertEquals(0.8f, params.alpha, 0f);
        // FLAG_NOT_FOCUSABLE keeps key input and focus with the game beneath the banner window.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);

        // The InMobi interstitial does not exist right after launch, is loaded (ACTIVE) four
        // virtual seconds later, and is cleared again when the activity is destroyed.
        assertNull(AppEntry.interstitial);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(State.ACTIVE, AppEntry.interstitial.getState());
        app.destroy();
        assertNull(AppEntry.interstitial);
    }

    @Test
    public void engineStartsDefaultOrBehindTheDebuggerWait() {
        AppEntry entry = launch();
        // After a default launch, the engine service connection has been unbound once and no other
        // activity was started.
        assertEquals(1, shadowOf(entry.getApplication()).getUnboundServiceConnections().size());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // With the flag set, a second launch starts the debugger wait screen first, yet the game
        // still starts, so the SetPosition call answers with null instead of failing.
        PreEntry.useSecondaryStart = true;
        entry = launch();
        assertEquals(RemoteDebuggerListenerDialog.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreEntry.engine.call("SetPosition"));
    }

    @Test
    public void lifecycleCachesAdsTogglesBannerAndTellsTheGame() {
        launch();
        // Launch has cached all three ad types at the Default location.
        assertTrue(Chartboost.hasInterstitial(AT) && Chartboost.hasMoreApps(AT) && Chartboost.hasRewardedVideo(AT));
        app.pause();
        idle();
        // The banner is hidden on pause and shown on resume only after the posted change runs.
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
        app.resume();
        idle();
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());
        // Pause and resume logged no status event yet, because the game had not called in.
        assertTrue(ShadowLog.getLogsForTag("FREContext").isEmpty());

        PreEntry.engine.call("SetPosition");
        app.pause().resume();
        // The stub's dispatchStatusEventAsync logs the code and then the level, one line per event
        // in call order.
        assertEquals("status event to the game: GameStatus Pause", ShadowLog.getLogsForTag("FREContext").get(0).msg);
        assertEquals("status event to the game: GameStatus Resume", ShadowLog.getLogsForTag("FREContext").get(1).msg);

        View banner = AppEntry.banner;
        app.destroy();
        idle();
        // Destroy removes the banner window and clears the static, so a later launch adds a fresh
        // one.
        assertNull(AppEntry.banner);
        assertFalse(banner.isAttachedToWindow());
    }

    @Test
    public void focusAndPauseSendCodesByAdSettings() {
        AppEntry entry = launch();
        entry.onWindowFocusChanged(false);
        // With adsEnabled off, losing focus queues no code 3; the only effect after idle is the
        // hidden banner.
        assertFalse(AppEntry.statusHandler.hasMessages(3));
        idle();
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
        entry.onWindowFocusChanged(true);
        idle();
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());

        // With adsEnabled on, a focus loss followed by a regain leaves code 3 queued and no code
        // 4.
        AppEntry.adsEnabled = true;
        entry.onWindowFocusChanged(false);
        entry.onWindowFocusChanged(true);
        assertTrue(AppEntry.statusHandler.hasMessages(3));
        assertFalse(AppEntry.statusHandler.hasMessages(4));
        idle();
        // While pauseAdsEnabled is still off, onPause queues code 3 again.
        entry.onPause();
        assertTrue(AppEntry.statusHandler.hasMessages(3));

        // Once pauseAdsEnabled is on, both onResume and a focus regain queue code 4 instead.
        AppEntry.pauseAdsEnabled = true;
        entry.onResume();
        assertTrue(AppEntry.statusHandler.hasMessages(4));
        idle();
        entry.onWindowFocusChanged(true);
        assertTrue(AppEntry.statusHandler.hasMessages(4));
    }

    // An ad shown on back is closed by the next back, which brings the exit dialog.
    static void backClosesTheAdThenExitDialog(AppEntry entry) {
        assertTrue(AppEntry.backAdShown);
        assertFalse(exitDialogShown());
        entry.onBackPressed();
        assertTrue(exitDialogShown());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @Test
    public void backShowsCachedAdsInOrderThenTheExitDialog() {
        AppEntry entry = launch();
        // Each back with no ad on screen shows the next cached ad in the order rewarded video,
        // interstitial, more apps; the other types stay cached.
        entry.onBackPressed();
        assertFalse(Chartboost.hasRewardedVideo(AT));
        assertTrue(Chartboost.hasInterstitial(AT));
        backClosesTheAdThenExitDialog(entry);
        entry.onBackPressed();
        assertFalse(Chartboost.hasInterstitial(AT));
        assertTrue(Chartboost.hasMoreApps(AT));
        backClosesTheAdThenExitDialog(entry);
        entry.onBackPressed();
        assertFalse(Chartboost.hasMoreApps(AT));
        backClosesTheAdThenExitDialog(entry);

        // With all three ads used up, back opens the exit dialog directly and leaves backAdShown
        // false.
        entry.onBackPressed();
        assertFalse(AppEntry.backAdShown);
        assertTrue(exitDialogShown());
    }

    @Test
    public void exitDialogExitEndsTheAppAndBackKeepsIt() {
        launch();
        // The first launch and destroy leave the statics behind, so the dialog is checked on a
        // relaunched activity.
        app.destroy();
        AppEntry entry = launch();
        entry.showExitDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses: the activity stays and the process lives.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(entry.isFinishing() || ShadowProcess.wasKilled(android.os.Process.myPid()));

        entry.showExitDialog();
        // The positive button finishes the activity and kills the process; ShadowProcess records
        // the kill instead of dying.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(entry.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void portraitIsTurnedBackToLandscape() {
        AppEntry entry = launch();
        entry.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // A landscape configuration leaves the requested orientation as it was set; only a change
        // to portrait makes AppEntry request landscape again.
        RuntimeEnvironment.setQualifiers("land");
        app.configurationChange();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, entry.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("port");
        app.configurationChange();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, entry.getRequestedOrientation());
    }

    @Test
    public void touchConsumesDownMoveUpOnly() {
        AppEntry entry = launch();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The arguments are downTime, eventTime, action, x, y and metaState; down, move and up
            // are all consumed.
            assertTrue(entry.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0)));
        }
        assertFalse(entry.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0)));
    }

    @Test
    public void showInterstitialAdRecachesOnceTheFirstIsUsedUp() {
        launch();
        // The first call shows the interstitial cached at launch and loads no InMobi ad. The
        // second finds nothing cached and creates the InMobi interstitial.
        AppEntry.showInterstitialAd();
        assertFalse(Chartboost.hasInterstitial(AT));
        assertNull(AppEntry.interstitial);
        AppEntry.showInterstitialAd();
        assertNotNull(AppEntry.interstitial);

        // Closing the shown interstitial through the stub calls didDismissInterstitial, which
        // clears firstLoad.
        Chartboost.onBackPressed();
        assertFalse(AppEntry.firstLoad);
        // From then on, showInterstitialAd also caches a new interstitial, which is present after
        // the post runs.
        AppEntry.showInterstitialAd();
        idle();
        assertTrue(Chartboost.hasInterstitial(AT));
    }

    @Test
    public void requestInterstitialShowsOnceCached() {
        launch();
        // The first request shows the interstitial cached at launch. The second finds none, so it
        // sets interstitialPending and caches one. Idle then runs the cache post, and
        // ChartboostAdapter shows the ad at once and clears the flag, so nothing stays cached.
        AppEntry.requestInterstitial();
        assertFalse(Chartboost.hasInterstitial(AT));
        AppEntry.requestInterstitial();
        assertTrue(AppEntry.interstitialPending);
        idle();
        assertFalse(AppEntry.interstitialPending);
        assertFalse(Chartboost.hasInterstitial(AT));
    }

    @Test
    public void loadInterstitialWithoutInMobiAppIdAsksChartboost() {
        AppEntry.inMobiAppId = "";
        launch();
        AppEntry.showInterstitialAd();
        AppEntry.loadInterstitial();
        assertEquals(State.INIT, AppEntry.interstitial.getState());
        assertTrue(AppEntry.interstitialPending);
    }

    @Test
    public void showAnyAdOrder() {
        launch();
        // Each call uses the first cached type in the order rewarded video, more apps,
        // interstitial. With all three gone, the fourth starts loading the InMobi ad.
        AppEntry.showAnyAd();
        assertFalse(Chartboost.hasRewardedVideo(AT));
        assertTrue(Chartboost.hasMoreApps(AT));
        AppEntry.showAnyAd();
        assertFalse(Chartboost.hasMoreApps(AT));
        assertTrue(Chartboost.hasInterstitial(AT));
        AppEntry.showAnyAd();
        assertFalse(Chartboost.hasInterstitial(AT));
        assertNull(AppEntry.interstitial);
        AppEntry.showAnyAd();
        assertEquals(State.LOADING, AppEntry.interstitial.getState());
    }

    @Test
    public void networkAvailableWhenConnectedOrConnecting() {
        AppEntry entry = launch();
        ConnectivityManager manager = entry.getSystemService(ConnectivityManager.class);
        // Robolectric's default active network counts as available, and so does a connecting one;
        // with no active network the result is false.
        assertTrue(entry.isNetworkAvailable());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(entry.isNetworkAvailable());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(entry.isNetworkAvailable());
    }

    @Test
    public void statusHandlerShowsInterstitialOnlyWithAnActivity() {
        launch();
        // Without an activity instance, code 5 leaves the interstitial cached; with the instance
        // set, the same code shows it.
        AppEntry.instance = null;
        AppEntry.statusHandler.sendEmptyMessage(5);
        idle();
        assertTrue(Chartboost.hasInterstitial(AT));
        AppEntry.instance = app.get();
        AppEntry.statusHandler.sendEmptyMessage(5);
        idle();
        assertFalse(Chartboost.hasInterstitial(AT));
    }

    // The game calls each function by name (SetPosition in the start test).
    @Test
    public void extensionFunctionsCalledByTheGame() {
        launch();
        // Key_Show returns null, turns pauseAdsEnabled on and queues code 4; Key_Hide turns it off
        // and queues code 3.
        assertNull(PreEntry.engine.call("Key_Show"));
        assertTrue(AppEntry.pauseAdsEnabled && AppEntry.freContext != null);
        assertTrue(AppEntry.statusHandler.hasMessages(4));
        PreEntry.engine.call("Key_Hide");
        assertFalse(AppEntry.pauseAdsEnabled);
        assertTrue(AppEntry.statusHandler.hasMessages(3));
        assertNull(PreEntry.engine.call("Key_Destory"));

        // Game_More shows the rewarded video, Showhalfinterst shows the Chartboost interstitial,
        // and Showinterstitial starts loading the InMobi one.
        PreEntry.engine.call("Game_More");
        assertFalse(Chartboost.hasRewardedVideo(AT));
        PreEntry.engine.call("Showhalfinterst");
        assertFalse(Chartboost.hasInterstitial(AT));
        PreEntry.engine.call("Showinterstitial");
        assertEquals(State.LOADING, AppEntry.interstitial.getState());
    }
}
