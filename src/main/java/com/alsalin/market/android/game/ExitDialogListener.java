package com.alsalin.market.android.game;

import android.content.DialogInterface;

final class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
  final AppEntry  this$0;
  
  ExitDialogListener(AppEntry _this) {
    this$0 = _this;
  }
  
  @Override
  public final void onClick(DialogInterface dialoginterface, int which) {
    // The button index is ignored, so any button finishes the activity and then exits.
    AppEntry.instance.finish();
    AppEntry.exitApp();
  }
}
