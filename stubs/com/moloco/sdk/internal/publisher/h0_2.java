// Stand-in for a Moloco helper under its obfuscated name: s shows the decoded image in an image
// view, else the cached file decoded; n copies a read channel into a writer's channel; G loads a
// drawable resource as a painter.
package com.moloco.sdk.internal.publisher;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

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

    public static long n(io.ktor.utils.io.r_2 channel, Object block, long limit) throws IOException {
        byte[] data;
        try {
            data = channel.readAll();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        int count = (int) Math.min(limit, data.length);
        ((io.ktor.utils.io.ByteChannel) block).written.write(data, 0, count);
        return count;
    }

    public static graphics.Painter G(int id, runtime.Composer composer) {
        return new graphics.Painter(id);
    }
}
