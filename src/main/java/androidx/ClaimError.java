/*
 * Immutable: errorCode and message are fixed at construction, and the constants are the code
 * values a caller can compare getErrorCode against.
 */
package androidx;

/**
 * A failed server call: a code saying how it failed, and a message.
 */
public class ClaimError {
    /** The request was cancelled before its answer was delivered. */
    public static final String requestCancelledError = "requestCancelledError";
    /** The server could not be reached or the connection broke. */
    public static final String networkError = "networkError";
    /** The server answered with an HTTP error status. */
    public static final String serverError = "serverError";

    private final String errorCode;
    private final String message;

    /**
     * Neither value is checked, so errorCode may hold any string, including one that matches no
     * constant.
     */
    public ClaimError(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
