// Stand-in for a file-loader base class under an obfuscated name: it holds the context and the file,
// and h(input) turns the file into the loaded value.
package androidx.compose.ui.platform;

import android.content.Context;

import java.io.File;

public abstract class c_2 {
    protected final Context context;
    protected final File file;

    public c_2(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public abstract Object h(Object input);
}
