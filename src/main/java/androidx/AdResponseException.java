/*
 * Carries the ad response's error code beside its message, so a catcher can branch on the code.
 */
package androidx;

/** An ad response that gave no ad, with its error code. */
final class AdResponseException extends Exception {
    final int errorCode;

    AdResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
