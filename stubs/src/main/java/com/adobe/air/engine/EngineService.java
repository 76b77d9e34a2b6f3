// Stand-in for the engine's (Adobe AIR's) runtime service, which the app binds before it loads the engine.
package com.adobe.air.engine;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class EngineService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(Engine.TAG, "runtime service bound");
        return new Binder();
    }
}
