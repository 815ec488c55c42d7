// Stand-in for the cocos2d-x engine's activity: it loads the engine's native library (stubs/jni)
// and shows a plain view where the engine's GL surface would render the game; the GL thread is the
// main thread here. It extends VelsavioBaseActivity, so the game's activity is the Velsavio SDKs'
// facilitator.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velsavio.framework.VelsavioBaseActivity;

public class Cocos2dxActivity extends VelsavioBaseActivity {
    private static Context sContext;
    private View mGLSurfaceView;

    static {
        System.loadLibrary("cocos2djs");
    }

    public static Context getContext() {
        return sContext;
    }

    public View getGLSurfaceView() {
        return mGLSurfaceView;
    }

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mGLSurfaceView = new View(this);
        setContentView(mGLSurfaceView);
    }
}
