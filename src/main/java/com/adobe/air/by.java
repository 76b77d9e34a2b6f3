package com.adobe.air;

// Counts the wait dialog down once per second for 60 seconds, then replaces it with a timeout dialog.
final class by implements Runnable {
    // owning dialog
    final RemoteDebuggerListenerDialog c;
    // countdown message format, takes the remaining seconds
    final String a;
    // message shown once the countdown has run out
    final String b;

    by(RemoteDebuggerListenerDialog dialog, String messageFormat, String message) {
        this.c = dialog;
        this.a = messageFormat;
        this.b = message;
    }

    @Override
    public final void run() {
        // Each run shows 60 minus count and then increments count, so the text reads 60 down to 1.
        // The run after that finds count at 60 and switches to the timeout dialog.
        if (this.c.count < 60) {
            String str = this.a;
            Object[] objArr = new Object[]{Integer.valueOf(60 - this.c.count)};
            String format = String.format(str, objArr);
            this.c.count++;
            this.c.mWaitDialog.setMessage(format);
            this.c.mHandler.postDelayed(this, 1000);
            return;
        }
        this.c.mHandler.removeCallbacks(this);
        this.c.mWaitDialog.cancel();
        // The null check and reset keep the receiver from being unregistered twice.
        if (this.c.mReceiver != null) {
            this.c.unregisterReceiver(this.c.mReceiver);
            this.c.mReceiver = null;
        }
        bz cancelListener = new bz(this);
        this.c.mWaitDialog = this.c.createDialog("Adobe AIR", this.b, this.c.getString(com.i6mobileapp.animaldoctor.R.id.production), cancelListener, new ca(this, cancelListener));
        this.c.mWaitDialog.show();
    }
}
