/*
 * A checked exception carrying the numeric code its failure is logged under.
 */
package androidx;

/** An error of a signal collector, with the code it is logged under. */
public class SignalException extends Exception {
    /**
     * For example, TOUCH_OUT_OF_ORDER is 1002.
     */
    private final int errorCode;

    public SignalException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
