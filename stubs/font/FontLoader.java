// Stand-in for Compose's font family resolver: its loaders.
package font;

public class FontLoader {
    public Object resolver;
    public Object platformLoader;
    public Object createDefaultTypeface;
    public final LoaderHolder loaderHolder;

    public FontLoader(Object loader) {
        this.loaderHolder = new LoaderHolder(loader);
    }

    public static class LoaderHolder {
        public final Object loader;

        public LoaderHolder(Object loader) {
            this.loader = loader;
        }
    }
}
