package org.galdetia.lib;

/**
 * Wrapper class for the resource indices.
 */
public final class R {
    private R() {
    }
}
