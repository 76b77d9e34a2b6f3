/*
 * Asks AppEntry to show an interstitial ad, unlike the Showinterstitial entry, which loads one; it
 * does not store the calling context.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alsalin.market.android.game.AppEntry;

public final class ShowHalfInterstitialFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext,
			FREObject[] freObjects) {
		AppEntry.showInterstitialAd();

		return null;
	}
}
