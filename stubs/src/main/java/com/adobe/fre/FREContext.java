// Stand-in for the engine's (Adobe AIR's) extension API: the context between the game and an extension.
package com.adobe.fre;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public abstract class FREContext {
    private Context context;
    private FREObject actionScriptData;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** The engine hands the context the activity that it runs in. */
    public void attach(Context context) {
        this.context = context;
    }

    /**
     * This stub only logs; the real call queues a StatusEvent to the game's ActionScript extension
     * context.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        Log.i("FREContext", "status event to the game: " + code + " " + level);
    }

    // "type.name", such as "id.production"
    public int getResourceId(String name) {
        int dot = name.indexOf('.');
        return context.getResources().getIdentifier(name.substring(dot + 1), name.substring(0, dot), context.getPackageName());
    }

    public void setActionScriptData(FREObject data) {
        actionScriptData = data;
    }
}
