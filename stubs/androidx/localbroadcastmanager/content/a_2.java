// Stand-in for a main-thread Handler under an obfuscated name; kind 4 keeps the image-preparation result (what 2 bitmap, 1 cached file Uri, 0 failure).
package androidx.localbroadcastmanager.content;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class a_2 extends Handler {
    private final Object owner;
    private final int kind;
    public int lastWhat = -1;
    public Object lastResult;

    public a_2(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind != 4) throw new IllegalStateException("unknown kind " + kind);
        lastWhat = msg.what;
        lastResult = msg.obj;
    }
}
