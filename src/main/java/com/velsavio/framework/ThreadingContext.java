package com.velsavio.framework;

/**
 * The thread a queued event runs on.
 */
public enum ThreadingContext {
    Main,
    AndroidUi
}
