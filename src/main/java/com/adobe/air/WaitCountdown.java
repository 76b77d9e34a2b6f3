/*
 * Runnable that reposts itself on the screen's Handler every second and keeps its tick count in
 * the activity's count field, so progress lives with the screen rather than the runnable. Once
 * count reaches 60 it stops, unregisters the receiver and swaps mWaitDialog for a timeout dialog
 * whose CloseListener and CancelListener finish the screen. DebuggerConnectedReceiver can end it
 * early by clearing the Handler.
 */
package com.adobe.air;

// Counts the wait dialog down once per second for 60 seconds, then replaces it with a timeout dialog.
final class WaitCountdown implements Runnable {
    final RemoteDebuggerListenerDialog dialog;
    // takes the remaining seconds
    final String messageFormat;
    // shown once the countdown has run out
    final String timeoutMessage;

    WaitCountdown(RemoteDebuggerListenerDialog dialog, String messageFormat, String timeoutMessage) {
        this.dialog = dialog;
        this.messageFormat = messageFormat;
        this.timeoutMessage = timeoutMessage;
    }

    @Override
    public final void run() {
        // Each run shows 60 minus count and then increments count, so the text reads 60 down to 1.
        // The run after that finds count at 60 and switches to the timeout dialog.
        if (this.dialog.count < 60) {
            // For example, the first run formats 60 - 0 = 60 and the sixtieth formats 60 - 59 = 1.
            String message = String.format(this.messageFormat, 60 - this.dialog.count);
            this.dialog.count++;
            this.dialog.mWaitDialog.setMessage(message);
            // Reposting this same instance is what lets removeCallbacks(this) and
            // removeCallbacksAndMessages(null) stop it.
            this.dialog.mHandler.postDelayed(this, 1000);
            return;
        }
        this.dialog.mHandler.removeCallbacks(this);
        // The old dialog is cancelled before the field is overwritten; afterwards nothing holds
        // it, and it could not be closed.
        this.dialog.mWaitDialog.cancel();
        // The null check and reset keep the receiver from being unregistered twice.
        if (this.dialog.mReceiver != null) {
            this.dialog.unregisterReceiver(this.dialog.mReceiver);
            this.dialog.mReceiver = null;
        }
        CloseListener closeListener = new CloseListener(this);
        // Overwrites mWaitDialog, so later code and the tests reach the timeout dialog through the
        // same field.
        this.dialog.mWaitDialog = this.dialog.createDialog("Adobe AIR", this.timeoutMessage, this.dialog.getString(com.i6mobileapp.animaldoctor.R.id.production), closeListener, new CancelListener(this, closeListener));
        this.dialog.mWaitDialog.show();
    }
}
