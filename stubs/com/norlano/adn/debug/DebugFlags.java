// Stand-in for the Norlano ad SDK's debug flags.
package com.norlano.adn.debug;

public class DebugFlags {
    /** Whether sessions hold their context weakly. */
    public static boolean useWeakContext;
}
