/*
 * Stores the calling context in AppEntry, sets pauseAdsEnabled and queues message 4 on the status
 * handler, the reverse of the Key_Hide call.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alsalin.market.android.game.AppEntry;

public final class KeyShowFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext,
			FREObject[] freObjects) {
		AppEntry.freContext = freContext;
		AppEntry.pauseAdsEnabled = true;
		AppEntry.statusHandler.sendEmptyMessageDelayed(4, 0);
		return null;
	}
}
