package com.alsalin.market.android.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class PreEntryServiceConnection implements android.content.ServiceConnection {
  final PreEntry  this$0;
  
  PreEntryServiceConnection(PreEntry _this) {
    this$0 = _this;
  }
  
  @Override
  public final void onServiceConnected(ComponentName componentname, android.os.IBinder ibinder) {
    // Unbinds on the first connect, so this runs once per bind and the binder goes unused.
    this$0.unbindService(this);
    PreEntry.access$1700(this$0);
    PreEntry.access$1800(this$0);
    if(PreEntry.useSecondaryStart) PreEntry.access$1900(this$0);
    else  PreEntry.startDefault();
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName componentname) {
    return;
  }
}
