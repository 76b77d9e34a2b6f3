// Stand-in for the engine's (Adobe AIR's) extension API: a value passed between the game and an extension.
package com.adobe.fre;

/**
 * Empty here; the real class wraps an ActionScript value.
 */
public class FREObject {
}
