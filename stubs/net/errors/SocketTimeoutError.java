// Stand-in for Ktor's SocketTimeoutException.
package net.errors;

public class SocketTimeoutError extends java.io.IOException {
    public SocketTimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
