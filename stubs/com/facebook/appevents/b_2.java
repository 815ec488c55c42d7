// Stand-in for a merged runnable of the Facebook SDK under its obfuscated name. Kind 2 puts the
// text on the clipboard of the running game activity.
package com.facebook.appevents;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.ralnevo.lib.core.ralnevo;

public final class b_2 implements Runnable {
    private final Object value;
    private final int kind;

    public b_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ClipboardManager clipboard = (ClipboardManager) ralnevo.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", (String) value));
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
