// Stand-in for the ad SDK's load error: a message and the exception that caused it.
package errors;

public class AdErrors {
    public final String message;
    public final Throwable cause;

    public AdErrors(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static AdErrors fromException(String message, Throwable cause) {
        return new AdErrors(message, cause);
    }

    @Override
    public String toString() {
        return message + ": " + cause;
    }
}
