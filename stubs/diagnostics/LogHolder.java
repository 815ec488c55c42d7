// Stand-in for Ignite's logger holder.
package diagnostics;

public final class LogHolder {
    public static final LogHolder instance = new LogHolder();
    public Logger logger = new Logger();

    public static class Logger {
        public void e(String message, Throwable error) {
            android.util.Log.e("Ignite", message, error);
        }
    }
}
