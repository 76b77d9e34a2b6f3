/*
 * Extension entry point for the AIR runtime; any context name yields a new AneContext, and
 * initialize, dispose and log do nothing.
 */
package com.zaldazo.interfaces.android.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class InterfaceExtention implements FREExtension {

	@Override
	public FREContext createContext(String context) {
		return new AneContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

	// Logging is disabled.
	public static void log(String string) {
	}

}
