// Stand-in for Ignite's remote-service binder: the connection, its lock, package and context.
package binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceBinder implements ServiceConnection {
    public final Object lock = new Object();
    public final String packageName;
    public Context context;
    public IBinder service;

    public ServiceBinder(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
