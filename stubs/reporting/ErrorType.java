// Stand-in for Ignite's error types.
package reporting;

public enum ErrorType {
    IGNITE_SERVICE_UNAVAILABLE
}
