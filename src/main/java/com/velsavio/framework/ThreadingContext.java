/*
 * Chooses between two execution targets, Main and AndroidUi; there is no third value.
 */
package com.velsavio.framework;

/**
 * Where a queued event runs: the game's main context or the Android UI thread.
 */
public enum ThreadingContext {
    Main,
    AndroidUi
}
