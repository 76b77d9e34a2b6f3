/*
 * Reaches the wait screen through the WaitCountdown that built it, so one click both dismisses the
 * timeout dialog and finishes RemoteDebuggerListenerDialog, whichever button value arrives.
 */
package com.adobe.air;

import android.content.DialogInterface;

// The timeout dialog's button: closes the remote debugger's wait screen.
final class CloseListener implements DialogInterface.OnClickListener {
    final WaitCountdown countdown;

    CloseListener(WaitCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.countdown.dialog.finish();
    }
}
