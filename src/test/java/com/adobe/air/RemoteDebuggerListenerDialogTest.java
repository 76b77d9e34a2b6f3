/*
 * Robolectric tests for the debugger wait screen that drive the main looper in virtual seconds.
 * They cover three cases: the countdown reaching the timeout dialog, the button or a cancel of
 * that dialog finishing the screen, and the connected broadcast ending the wait early. open runs
 * the first tick, so every test starts with 60 shown and count at 1.
 */
package com.adobe.air;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteDebuggerListenerDialogTest {
    RemoteDebuggerListenerDialog screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(RemoteDebuggerListenerDialog.class).setup().get();
        // Idling zero seconds runs only the first posted WaitCountdown, which shows 60.
        seconds(0);
    }

    static void seconds(int seconds) {
        // idleFor moves the looper clock forward and runs the delayed posts due by then, so each
        // second runs one countdown tick.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void countsDownThenTimeoutButtonClosesTheScreen() {
        AlertDialog wait = screen.mWaitDialog;
        assertTrue(message(wait).endsWith("... 60"));
        // 59 more ticks bring count to 60 with 1 shown, and the tick at the next second switches
        // to the timeout dialog.
        seconds(59);
        assertTrue(message(wait).endsWith("... 1"));
        assertTrue(wait.isShowing());
        seconds(1);
        assertFalse(wait.isShowing());
        assertNull(screen.mReceiver);
        // Checks that the receiver was unregistered with the application, not only that the field
        // was nulled.
        assertTrue(shadowOf(screen.getApplication()).getRegisteredReceivers().isEmpty());

        // mWaitDialog now holds the replacement dialog.
        AlertDialog timeout = screen.mWaitDialog;
        assertEquals("Adobe AIR", shadowOf(timeout).getTitle().toString());
        assertEquals("The remote debugger did not connect in time.", message(timeout));
        Button close = timeout.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        // The button click reaches CloseListener through a message on the main looper, so the
        // screen only shows as finishing after this idle.
        seconds(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancellingTheTimeoutClosesTheScreen() {
        // After open's tick, 60 seconds bring the timeout dialog up; this cancel goes through
        // CancelListener.
        seconds(60);
        screen.mWaitDialog.cancel();
        seconds(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void debuggerConnectingEndsTheWait() {
        AlertDialog wait = screen.mWaitDialog;
        // setPackage makes the broadcast explicit to this app, which the not-exported receiver
        // accepts.
        screen.sendBroadcast(new Intent(RemoteDebuggerListenerDialog.ACTION_DEBUGGER_CONNECTED).setPackage(screen.getPackageName()));
        seconds(0);
        assertTrue(screen.isFinishing());
        assertFalse(wait.isShowing());
        assertNull(screen.mReceiver);
        seconds(60);
        // assertSame proves that no countdown tick survived to replace the dialog.
        assertSame(wait, screen.mWaitDialog);
    }
}
