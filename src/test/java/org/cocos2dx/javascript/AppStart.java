/*
 * Boots the app the way a device launcher would: it resolves the manifest's MAIN/LAUNCHER
 * activity, drives it through create, start and resume, then prints the class that started, the
 * plugins it registered, and the reply of one bridge command.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.lib.core.ralnevo;
import org.ralnevo.lib.core.ralnevo_plugin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): boots the launcher activity of the manifest as Android does, through
 * create, start and resume, and prints what started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Sends Robolectric's log output to stdout, so the engine calls made during startup are
        // printed alongside the results.
        ShadowLog.stream = System.out;
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity that answers the launcher intent for this package; get(0) fails if
        // the manifest declares none.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // The launch intent is passed on, so the activity sees the same extras a real launch would
        // give it.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        assertNotNull(activity);
        System.out.println("started " + cls.getName());
        for (ralnevo_plugin plugin : ralnevo.plugins) {
            System.out.println("plugin registered: " + plugin.getName());
        }
        // A round trip through the command bus shows that the plugins registered at startup answer
        // calls.
        System.out.println("network_connection isConnected -> " + ralnevo.callCommand("network_connection", "isConnected", "{}"));
    }
}
