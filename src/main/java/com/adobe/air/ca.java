package com.adobe.air;

import android.content.DialogInterface;

// A cancel of the timeout dialog closes the screen as its button does.
final class ca implements DialogInterface.OnCancelListener {
    final by a;
    final bz b;

    ca(by countdown, bz clickListener) {
        this.a = countdown;
        this.b = clickListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.b.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
