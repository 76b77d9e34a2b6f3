/*
 * ActionScript-callable function that calls AppEntry.showAnyAd, ignores its arguments and returns
 * no value to ActionScript.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alsalin.market.android.game.AppEntry;

public final class GameMoreFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext,
			FREObject[] freObjects) {
		AppEntry.showAnyAd();
		return null;
	}
}
