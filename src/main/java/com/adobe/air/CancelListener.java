/*
 * Forwards a cancel of the timeout dialog to the CloseListener it shares with the button, so both
 * paths finish the wait screen. WaitCountdown builds both listeners together. The which value
 * passed is BUTTON_POSITIVE, though CloseListener ignores it.
 */
package com.adobe.air;

import android.content.DialogInterface;

// A cancel of the timeout dialog closes the screen as its button does.
final class CancelListener implements DialogInterface.OnCancelListener {
    final WaitCountdown countdown;
    final CloseListener closeListener;

    CancelListener(WaitCountdown countdown, CloseListener closeListener) {
        this.countdown = countdown;
        this.closeListener = closeListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.closeListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
