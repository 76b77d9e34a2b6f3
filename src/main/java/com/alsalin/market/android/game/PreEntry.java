/*
 * Starts the game in two stages: onCreate binds EngineService, and the engine is loaded and
 * started only once PreEntryServiceConnection answers. The static engine field is shared with
 * AppEntry and the tests. loadEngine must run before showEngineView, startSecondary or
 * startDefault, all of which dereference it. useSecondaryStart chooses between putting the
 * debugger wait screen in front or starting directly.
 */
package com.alsalin.market.android.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.adobe.air.RemoteDebuggerListenerDialog;
import com.adobe.air.engine.Engine;
import com.adobe.air.engine.EngineService;
import com.zaldazo.interfaces.android.ane.InterfaceExtention;

public class PreEntry extends Activity
{
    // The secondary start waits for a remote debugger in front of the game.
    static boolean useSecondaryStart = false;
    /**
     * Static, so the tests reach the running game through PreEntry.engine; each loadEngine
     * replaces it.
     */
    static Engine engine = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The engine is loaded once its runtime service answers (PreEntryServiceConnection).
        bindService(new Intent(this, EngineService.class), new PreEntryServiceConnection(this), BIND_AUTO_CREATE);
    }

    // Loads the engine for this activity.
    static void loadEngine(PreEntry preEntry)
    {
        engine = new Engine(preEntry);
    }

    // Shows the engine's game view as the activity's content.
    static void showEngineView(PreEntry preEntry)
    {
        preEntry.setContentView(engine.getView());
    }

    // The secondary start: the remote debugger's wait screen in front, then the default start.
    static void startSecondary(PreEntry preEntry)
    {
        // The wait screen is only launched, not waited for: the game starts right after, and the
        // test sees the screen as the next started activity.
        preEntry.startActivity(new Intent(preEntry, RemoteDebuggerListenerDialog.class));
        startDefault();
    }

    // Starts the game with its native extension, which the engine initialises and asks for a context.
    static void startDefault()
    {
        engine.start(new InterfaceExtention());
    }

    static void exitApp()
    {
        // Kills this process outright instead of finishing activities; the exit test checks the
        // kill through ShadowProcess.
        Process.killProcess(Process.myPid());
    }
}
