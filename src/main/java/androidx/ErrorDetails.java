/*
 * Holds one message, fixed at construction and returned unchanged by getMessage.
 */
package androidx;

/**
 * Why a claim failed, as the server or the connection said.
 */
public class ErrorDetails {
    private final String message;

    public ErrorDetails(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
