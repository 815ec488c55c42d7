// Stand-in for the cocos2d-x engine's activity: it loads the engine's native library (stubs/jni)
// and shows a plain view where the engine's GL surface would render the game. It extends
// VelsavioBaseActivity, so the game's activity is the Velsavio SDKs' facilitator.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mGLSurfaceView = new View(this);
        setContentView(mGLSurfaceView);
    }
}
