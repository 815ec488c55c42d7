// Stand-in for an ad SDK's network error: its kind, the network's code and message.
package errors;

public class NetworkError {
    public static final int INTERNAL = 0;
    public static final int LOAD_FAILURE = 1;
    public static final int SHOW_FAILURE = 2;

    public final int type;
    public final int code;
    public final String message;

    public NetworkError(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public static NetworkError fromMessage(String message) {
        return new NetworkError(INTERNAL, 0, message);
    }
}
