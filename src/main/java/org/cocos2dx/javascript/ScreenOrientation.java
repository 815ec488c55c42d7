/*
 * Names the two screen orientations, portrait and landscape.
 */
package org.cocos2dx.javascript;

public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
