/*
 * Dialog click listener that, for any button pressed, finishes the current AppEntry instance and
 * then exits the app.
 */
package com.alsalin.market.android.game;

import android.content.DialogInterface;

final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
  final AppEntry entry;
  
  ExitDialogListener(AppEntry entry) {
    this.entry = entry;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AppEntry.instance.finish();
    AppEntry.exitApp();
  }
}
