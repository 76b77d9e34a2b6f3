/*
 * Despite its name, this only stores the calling context in AppEntry.freContext; its arguments are
 * ignored and it returns null.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alsalin.market.android.game.AppEntry;

public final class SetPositionFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext, FREObject[] args) {
		AppEntry.freContext = freContext;
		return null;
	}
}
