/*
 * Clears AppEntry.pauseAdsEnabled and then posts message 3 to the status handler.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alsalin.market.android.game.AppEntry;

public final class KeyHideFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext,
			FREObject[] freObjects) {
		AppEntry.pauseAdsEnabled = false;
		// A zero delay still queues the message, so the handler processes it later on its own
		// thread rather than inline.
		AppEntry.statusHandler.sendEmptyMessageDelayed(3, 0);

		return null;
	}
}
