// Stand-in for the cocos2d-x engine's downloader: its task map; cancelAllRequests (called by the engine) cancels every task on the GL thread (DispatchRunnable kind 12).
package org.cocos2dx.lib;

import java.util.HashMap;

import app.adapters.DispatchRunnable;

public class Cocos2dxDownloader {
    public final HashMap<Integer, Object> _taskMap = new HashMap<>();

    public static void cancelAllRequests(Cocos2dxDownloader downloader) {
        Cocos2dxHelper.runOnGLThread(new DispatchRunnable(downloader, 12));
    }
}
