/*
 * Registered as Key_Destory but does no work: it ignores its arguments and returns null to
 * ActionScript.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public final class KeyDestroyFunction implements FREFunction {
	@Override
	public final FREObject call(FREContext freContext,
			FREObject[] freObjects) {
		return null;
	}
}
