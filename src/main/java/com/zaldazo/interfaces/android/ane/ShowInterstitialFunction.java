/*
 * Bound to Showinterstitial: records the calling context in AppEntry, then starts loading an
 * interstitial rather than showing one.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alsalin.market.android.game.AppEntry;

public final class ShowInterstitialFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext, FREObject[] args) {
		AppEntry.freContext = freContext;
		AppEntry.loadInterstitial();
		return null;
	}
}
