// Stand-in for the engine's (Adobe AIR's) extension API: the native extension that the engine loads.
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String type);

    void dispose();

    void initialize();
}
