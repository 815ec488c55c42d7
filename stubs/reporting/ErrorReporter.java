// Stand-in for Ignite's error reporter: keeps the reports and logs them.
package reporting;

import java.util.ArrayList;
import java.util.List;

public final class ErrorReporter {
    public static final List<Object> reports = new ArrayList<>();

    public static synchronized void report(ErrorCategory category, Object error) {
        reports.add(error);
        android.util.Log.e("ErrorReporter", category + ": " + error);
    }
}
