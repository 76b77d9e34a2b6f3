package com.adobe.air;

import android.content.DialogInterface;

// The timeout dialog's button: closes the remote debugger's wait screen.
final class bz implements DialogInterface.OnClickListener {
    // the countdown that showed the dialog
    final by a;

    bz(by countdown) {
        this.a = countdown;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.a.c.finish();
    }
}
