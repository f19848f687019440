/*
 * Holds removeSuffixIgnoreCase, which cuts a suffix matched without regard to case: "photo.JPG"
 * with ".jpg" becomes "photo", and a suffix that does not match leaves the string as is.
 */
package androidx;

/** Removing parts of strings. */
public final class StringsReplace {
    private StringsReplace() {
    }

    /** {@code s} without {@code suffix} at its end, matched ignoring case; the mask has nothing to default. */
    public static String removeSuffixIgnoreCase(String s, String suffix, int mask, Object marker) {
        if (StringsInternalIgnoreCase.endsWith(s, suffix, true)) {
            return s.substring(0, s.length() - suffix.length());
        }
        return s;
    }
}
