/*
 * Base class offering one static helper that keeps a string's tail.
 */
package androidx;

/** Base of the string helpers. */
public class StringsBase {
    /** The last {@code n} chars, or all when there are fewer. */
    public static String takeLast(String s, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        // For "abcdef", n 2 cuts at index 4, giving "ef"; n 10 is capped at the length, giving the
        // whole string.
        return s.substring(s.length() - Math.min(n, s.length()));
    }
}
