// Stand-in for the Norlano ad SDK's format registry: the ad formats whose classes have loaded.
package com.norlano.adn.config;

import com.norlano.adn.format.AdFormatType;

import java.util.EnumSet;
import java.util.Set;

public class AdRegistry {
    private static final AdRegistry instance = new AdRegistry();
    private final Set<AdFormatType> formats = EnumSet.noneOf(AdFormatType.class);

    public static AdRegistry getInstance() {
        return instance;
    }

    public synchronized void register(AdFormatType format) {
        formats.add(format);
    }
}
