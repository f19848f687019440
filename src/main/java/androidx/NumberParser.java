/*
 * Wraps Integer.parseInt and Long.parseLong so invalid input yields null instead of
 * NumberFormatException. Examples: "-42" gives -42, "4x" gives null, and "3000000000" gives null
 * as an int but a value as a long; null input also gives null.
 */
package androidx;

/** Parses decimal numbers, giving null instead of failing. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The int a decimal string stands for, or null when it is not one or does not fit. */
    public static Integer toIntOrNull(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The long a decimal string stands for, or null when it is not one or does not fit. */
    public static Long toLongOrNull(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
