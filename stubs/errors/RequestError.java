// Stand-in for BidMachine's request errors.
package errors;

public enum RequestError {
    REQUEST_FAILED, NO_FILL, TIMEOUT
}
