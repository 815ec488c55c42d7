// Stand-in for an image-view helper under an obfuscated name: s shows the decoded image, else the
// cached file decoded.
package com.moloco.sdk.internal.publisher;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public final class h0_2 {
    private h0_2() {
    }

    public static void s(Context context, ImageView view, Uri localUri, Drawable image) {
        if (image != null) {
            view.setImageDrawable(image);
        } else if (localUri != null && localUri.getPath() != null) {
            view.setImageBitmap(BitmapFactory.decodeFile(localUri.getPath()));
        }
    }
}
