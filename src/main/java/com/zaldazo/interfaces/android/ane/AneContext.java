/*
 * Native extension context that exposes Java functions to ActionScript under fixed names; the
 * runtime calls getFunctions to build the name-to-function table, and the other overrides defer to
 * FREContext.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public final class AneContext extends FREContext {
	@Override
	public final void dispatchStatusEventAsync(String code, String level) {
		super.dispatchStatusEventAsync(code, level);
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final Map getFunctions() {
		// A new map is built on each call, and each key must match the name the ActionScript side
		// calls, spelling and case included.
		HashMap localHashMap = new HashMap();

		localHashMap.put("Showinterstitial", new ShowInterstitialFunction());
		localHashMap.put("Showhalfinterst", new ShowHalfInterstitialFunction());
		localHashMap.put("SetPosition", new SetPositionFunction());
		localHashMap.put("Game_More", new GameMoreFunction());
		localHashMap.put("Key_Destory", new KeyDestroyFunction());
		localHashMap.put("Key_Show", new KeyShowFunction());
		localHashMap.put("Key_Hide", new KeyHideFunction());

		return localHashMap;
	}

	@Override
	public final int getResourceId(String name) {
		return super.getResourceId(name);
	}

	@Override
	public final void setActionScriptData(FREObject data) {
		super.setActionScriptData(data);
	}
}
