// Stand-in for an ad SDK's error: a message.
package errors;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public static AdError fromMessage(String message) {
        return new AdError(message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
