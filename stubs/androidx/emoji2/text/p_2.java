// Stand-in for a merged runnable under an obfuscated androidx name. Kind 3 asks the Play review
// stand-in for a review flow; app.bridge.CallbackBridge completes it by launching the flow on the game
// activity when the request succeeds.
package androidx.emoji2.text;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;

import app.bridge.CallbackBridge;

import org.ralnevo.lib.core.ralnevo;

public final class p_2 implements Runnable {
    private final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                Activity activity = ralnevo.getActivity();
                ReviewManager manager = new ReviewManager(activity);
                manager.requestReviewFlow().addOnCompleteListener(new CallbackBridge(manager));
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
