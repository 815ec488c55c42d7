// Stand-in for Ktor's client engine logger.
package net.timeout;

public final class EngineLog {
    public static final Logger logger = new Logger();

    public static class Logger {
        public void trace(String message) {
            android.util.Log.v("HttpClientEngine", message);
        }
    }
}
