/*
 * When the bound service connects, this drops the binding, loads the engine and shows its view,
 * then starts it by one of two paths chosen by a PreEntry flag.
 */
package com.alsalin.market.android.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class PreEntryServiceConnection implements android.content.ServiceConnection {
  final PreEntry preEntry;
  
  PreEntryServiceConnection(PreEntry preEntry) {
    this.preEntry = preEntry;
  }
  
  @Override
  public final void onServiceConnected(ComponentName componentname, android.os.IBinder ibinder) {
    // Unbinding at once means the connection serves only as a signal that the service is ready.
    preEntry.unbindService(this);
    PreEntry.loadEngine(preEntry);
    PreEntry.showEngineView(preEntry);
    if(PreEntry.useSecondaryStart) PreEntry.startSecondary(preEntry);
    else  PreEntry.startDefault();
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName componentname) {
    return;
  }
}
