// Stand-in for the engine's (Adobe AIR's) extension API: a function that the game's scripts call by name.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
