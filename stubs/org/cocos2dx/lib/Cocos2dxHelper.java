// Stand-in for the cocos2d-x engine's helper: runs work on the GL thread and hands the edit-text dialog's result to the engine (DispatchRunnable kind 13).
package org.cocos2dx.lib;

import java.nio.charset.StandardCharsets;

import app.adapters.DispatchRunnable;

public class Cocos2dxHelper {
    public static native void nativeSetEditTextDialogResult(byte[] bytes);

    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(runnable);
    }

    public static void setEditTextDialogResult(String result) {
        byte[] bytes = result.getBytes(StandardCharsets.UTF_8);
        runOnGLThread(new DispatchRunnable(bytes, 13));
    }
}
