/*
 * A touch listener that creates one dim-screen wake lock on the first touch. It keeps the lock in
 * Helper for later touches and renews it with a timeout on every touch.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the screen on for Helper's lock delay after each touch; the touch still reaches the game.
 */
public class WakeTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PowerManager.WakeLock wakeLock = Helper.getInteractionWakeLock();
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) view.getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "cocos2d-x:interaction");
            Helper.setInteractionWakeLock(wakeLock);
        }
        // The timed acquire releases itself after Helper.getLockDelayMS() milliseconds, so nothing
        // here has to release it.
        wakeLock.acquire(Helper.getLockDelayMS());
        return false;
    }
}
