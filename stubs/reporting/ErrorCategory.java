// Stand-in for Ignite's error categories.
package reporting;

public enum ErrorCategory {
    ONE_DT_GENERAL_ERROR
}
