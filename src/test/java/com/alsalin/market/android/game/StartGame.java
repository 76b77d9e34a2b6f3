/*
 * Runs a whole session in one pass with the log copied to standard output, so the Engine,
 * Chartboost and FREContext lines show the order of events. It asserts nothing and only prints the
 * last dialog's message, so it passes as long as no call throws.
 */
package com.alsalin.market.android.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The start example: launches the game under Robolectric (the Android host), lets the engine stand-in
// start it, then does what the game's scripts and a player do, and prints the log. Surefire's default
// run leaves it out: mvn -B test -Dtest=StartGame
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // ShadowLog.stream copies every Log call to standard output as it happens.
        ShadowLog.stream = System.out;
        ActivityController<AppEntry> app = Robolectric.buildActivity(AppEntry.class).setup();
        // Five virtual seconds cover the service answer, the ad caching and the InMobi load that
        // the start test sees at four.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        PreEntry.engine.call("SetPosition");
        PreEntry.engine.call("Key_Show");
        PreEntry.engine.call("Showhalfinterst");
        PreEntry.engine.call("Game_More");
        app.pause().resume();
        // Three back presses go through the ad-then-exit-dialog path, and the next line prints
        // whichever dialog is latest.
        for (int press = 0; press < 3; press++) {
            app.get().onBackPressed();
        }
        System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
