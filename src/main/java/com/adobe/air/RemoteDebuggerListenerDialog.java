/*
 * Activity that registers DebuggerConnectedReceiver, shows an empty wait dialog and posts
 * WaitCountdown on its Handler. The countdown, the receiver and the timeout listeners all work on
 * its package-private fields, which hold the shared state: the tick count, the dialog currently
 * shown and the receiver. Whichever of timeout or connection comes first tears the others down.
 */
package com.adobe.air;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

// Waits up to 60 seconds for a remote debugger to connect, counting down in a dialog (see WaitCountdown).
public class RemoteDebuggerListenerDialog extends Activity {
    // Sent once the remote debugger has connected.
    public static final String ACTION_DEBUGGER_CONNECTED = "com.i6mobileapp.animaldoctor.DEBUGGER_CONNECTED";
    // seconds waited so far
    int count = 0;
    /**
     * Holds the wait dialog first, then the timeout dialog that WaitCountdown puts in its place.
     */
    AlertDialog mWaitDialog;
    /**
     * Created during construction on the main thread, so every countdown post runs on the main
     * looper with the dialogs.
     */
    Handler mHandler = new Handler();
    BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mReceiver = new DebuggerConnectedReceiver(this);
        // RECEIVER_NOT_EXPORTED limits the action to broadcasts from this app; the test sends it
        // with setPackage.
        registerReceiver(this.mReceiver, new IntentFilter(ACTION_DEBUGGER_CONNECTED), RECEIVER_NOT_EXPORTED);
        // The message is set (and shown) by the countdown's first run.
        this.mWaitDialog = new AlertDialog.Builder(this).setTitle("Adobe AIR").setMessage("").create();
        this.mWaitDialog.show();
        // Posted rather than run at once, so the first message arrives on the next looper turn;
        // the tests idle zero seconds to see it.
        this.mHandler.post(new WaitCountdown(this, "Waiting for the remote debugger to connect... %d", "The remote debugger did not connect in time."));
    }

    /**
     * Builds the timeout dialog with one positive button and a cancel listener, so both the button
     * and the back key reach the same close path.
     */
    AlertDialog createDialog(String title, String message, String button, DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(button, clickListener).setOnCancelListener(cancelListener).create();
    }
}
