// Stand-in for an ad SDK's load error: a message and its cause.
package errors;

public class LoadError {
    public final String message;
    public final Throwable cause;

    private LoadError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static LoadError withMessage(String message) {
        return new LoadError(message, null);
    }

    public static LoadError withCause(String message, Throwable cause) {
        return new LoadError(message, cause);
    }
}
