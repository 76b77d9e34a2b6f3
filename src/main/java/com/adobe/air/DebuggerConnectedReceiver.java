/*
 * Registered by RemoteDebuggerListenerDialog for its connected action, it tears the wait down in
 * the same steps as the timeout path: it stops the countdown, closes the dialog, unregisters
 * itself and finishes the screen.
 */
package com.adobe.air;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Ends the wait once the remote debugger has connected.
final class DebuggerConnectedReceiver extends BroadcastReceiver {
    final RemoteDebuggerListenerDialog dialog;

    DebuggerConnectedReceiver(RemoteDebuggerListenerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Clearing every queued callback stops WaitCountdown before it reaches 60, so the timeout
        // dialog never replaces the wait dialog, which the test checks by idling 60 more seconds.
        this.dialog.mHandler.removeCallbacksAndMessages(null);
        this.dialog.mWaitDialog.cancel();
        // The same guard as in WaitCountdown keeps the receiver from being unregistered twice.
        if (this.dialog.mReceiver != null) {
            this.dialog.unregisterReceiver(this.dialog.mReceiver);
            this.dialog.mReceiver = null;
        }
        this.dialog.finish();
    }
}
