package com.adobe.air;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Ends the wait once the remote debugger has connected.
final class DebuggerConnectedReceiver extends BroadcastReceiver {
    final RemoteDebuggerListenerDialog this$0;

    DebuggerConnectedReceiver(RemoteDebuggerListenerDialog dialog) {
        this.this$0 = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.this$0.mHandler.removeCallbacksAndMessages(null);
        this.this$0.mWaitDialog.cancel();
        // The same guard as in by keeps the receiver from being unregistered twice.
        if (this.this$0.mReceiver != null) {
            this.this$0.unregisterReceiver(this.this$0.mReceiver);
            this.this$0.mReceiver = null;
        }
        this.this$0.finish();
    }
}
