// Stand-in for a merged attach-state listener under an obfuscated AndroidX name; kind 7 closes a
// native ad's dialogs when its container leaves the window.
package androidx.compose.ui.platform;

import android.view.View;

import app.ads.NativeAdObject;

public final class t_2 implements View.OnAttachStateChangeListener {
    private final Object target;
    private final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (kind != 7) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        v.removeOnAttachStateChangeListener(this);
        ((NativeAdObject) target).dismissDialogs();
    }
}
