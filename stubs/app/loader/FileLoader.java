// Stand-in for an ad SDK's file-loader base class: it holds the context and the file, and
// load(input) turns the file into the loaded value.
package app.loader;

import android.content.Context;

import java.io.File;

public abstract class FileLoader {
    protected final Context context;
    protected final File file;

    public FileLoader(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public abstract Object load(Object input);
}
