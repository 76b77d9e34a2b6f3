// Stand-in for the engine (the Adobe AIR runtime) that hosts the game. It runs no game: it shows a solid
// view as the game's surface and calls the extension's functions by name, as the game's scripts do.
package com.adobe.air.engine;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

public class Engine {
    static final String TAG = "Engine";
    private final Activity activity;
    private final View view;
    private FREContext context;

    public Engine(Activity activity) {
        this.activity = activity;
        view = new View(activity);
        view.setBackgroundColor(Color.rgb(40, 110, 60));
        Log.i(TAG, "engine loaded for " + activity.getClass().getSimpleName());
    }

    public View getView() {
        return view;
    }

    public void start(FREExtension extension) {
        extension.initialize();
        context = extension.createContext("");
        context.attach(activity);
        Log.i(TAG, "game started with its extension " + extension.getClass().getSimpleName());
    }

    public FREObject call(String function, FREObject... args) {
        Log.i(TAG, "game calls " + function);
        return context.getFunctions().get(function).call(context, args);
    }
}
