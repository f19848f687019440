/*
 * Static string utilities that do all their matching through StringsInternalIgnoreCase: single
 * chars go through charsEqual, and substrings through regionMatchesImpl at each candidate index.
 * The mask-taking methods first resolve each defaulted parameter, then search forward or backward
 * and return -1 when nothing matches. The cutting and replacing helpers find the first or last
 * delimiter and return the input unchanged when it is absent.
 */
package androidx;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching, splitting and cutting strings. In methods ending with {@code (int mask, Object marker)}
 * each set bit of the mask puts a parameter's default in its place, bit 0 standing for the first
 * parameter after the string; the marker is unused.
 */
public final class StringsInternal {
    private StringsInternal() {
    }

    /** Default: ignoreCase false (bit 1). */
    public static boolean containsChar(CharSequence s, char c, boolean ignoreCase, int mask, Object marker) {
        // The char search is given start 0 and mask 0, so only ignoreCase is resolved here.
        return indexOfChar(s, c, 0, (mask & 2) == 0 && ignoreCase, 0, null) >= 0;
    }

    /** Default: ignoreCase false (bit 1). */
    public static boolean containsString(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        // An empty other matches at index 0, so every string contains it.
        return indexOf(s, other, 0, (mask & 2) == 0 && ignoreCase) >= 0;
    }

    /** Defaults: startIndex 0 (bit 1), ignoreCase false (bit 2). */
    public static int indexOfChar(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // A negative startIndex is treated as 0; a start at or past the end simply finds nothing.
        int start = (mask & 2) != 0 ? 0 : Math.max(startIndex, 0);
        boolean ic = (mask & 4) == 0 && ignoreCase;
        for (int i = start; i < s.length(); i++) {
            if (StringsInternalIgnoreCase.charsEqual(s.charAt(i), c, ic)) {
                return i;
            }
        }
        return -1;
    }

    /** Defaults: startIndex 0 (bit 1), ignoreCase false (bit 2). */
    public static int indexOfString(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return indexOf(s, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** Searches backwards from startIndex. Defaults: startIndex the last index (bit 1), ignoreCase false (bit 2). */
    public static int lastIndexOfChar(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // A startIndex past the end is pulled back to the last index; a negative one skips the
        // loop and yields -1.
        int start = (mask & 2) != 0 ? s.length() - 1 : Math.min(startIndex, s.length() - 1);
        boolean ic = (mask & 4) == 0 && ignoreCase;
        for (int i = start; i >= 0; i--) {
            if (StringsInternalIgnoreCase.charsEqual(s.charAt(i), c, ic)) {
                return i;
            }
        }
        return -1;
    }

    /** Searches backwards from startIndex. Defaults: startIndex the last index (bit 1), ignoreCase false (bit 2). */
    public static int lastIndexOfString(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // The start is capped at length − other.length so the region fits: searching "bc" in
        // "abcabc" from 10 starts at 4 and matches there.
        int start = Math.min((mask & 2) != 0 ? s.length() - 1 : startIndex, s.length() - other.length());
        boolean ic = (mask & 4) == 0 && ignoreCase;
        for (int i = start; i >= 0; i--) {
            if (StringsInternalIgnoreCase.regionMatchesImpl(s, i, other, 0, other.length(), ic)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tries each position up to length − other.length; finding "bc" in "abcabc" from 2 tries 2
     * ("ca"), then 3 ("ab"), then returns 4.
     */
    private static int indexOf(CharSequence s, CharSequence other, int startIndex, boolean ignoreCase) {
        for (int i = Math.max(startIndex, 0); i <= s.length() - other.length(); i++) {
            if (StringsInternalIgnoreCase.regionMatchesImpl(s, i, other, 0, other.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    /** The part after the first delimiter, or the whole string when there is none. */
    public static String substringAfter(String s, CharSequence delimiter) {
        // An empty delimiter is found at 0, so the whole string comes back.
        int index = indexOf(s, delimiter, 0, false);
        return index < 0 ? s : s.substring(index + delimiter.length());
    }

    /** The part after the last delimiter, or the whole string when there is none. */
    public static String substringAfterLast(String s, CharSequence delimiter) {
        // Unlike substringAfter, this uses String.lastIndexOf; an empty delimiter is found at the
        // end, giving "".
        int index = s.lastIndexOf(delimiter.toString());
        return index < 0 ? s : s.substring(index + delimiter.length());
    }

    /**
     * Splits around any of the delimiter chars into at most {@code limit} parts (0: no limit), the
     * last part keeping the rest. Defaults: ignoreCase false (bit 1), limit 0 (bit 2).
     */
    public static List<String> splitByChars(CharSequence s, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        boolean ic = (mask & 2) == 0 && ignoreCase;
        int max = (mask & 4) != 0 ? 0 : limit;
        if (max < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + max);
        }
        List<String> parts = new ArrayList<>();
        int from = 0;
        // Splitting stops once limit − 1 parts are cut, so the final add keeps the rest: "a,b;c"
        // on ',' and ';' gives "a" and "b;c" with limit 2, and three parts with limit 0.
        for (int i = 0; i < s.length() && (max == 0 || parts.size() < max - 1); i++) {
            for (char delimiter : delimiters) {
                if (StringsInternalIgnoreCase.charsEqual(s.charAt(i), delimiter, ic)) {
                    parts.add(s.subSequence(from, i).toString());
                    // Adjacent delimiters therefore yield empty parts, and a delimiter at the end
                    // yields a trailing "".
                    from = i + 1;
                    break;
                }
            }
        }
        // This always runs, so an empty input or a limit of 1 returns a one-element list.
        parts.add(s.subSequence(from, s.length()).toString());
        return parts;
    }

    /** Replaces the part after the first delimiter; the string as is when there is none. */
    public static String replaceAfter(String s, String delimiter, String replacement, int mask, Object marker) {
        int index = s.indexOf(delimiter);
        // The delimiter is kept: "key=old" with "=" and "new" gives "key=new".
        return index < 0 ? s : s.substring(0, index + delimiter.length()) + replacement;
    }

    /** Replaces the part after the first delimiter char; the string as is when there is none. */
    public static String replaceAfterChar(String s, char delimiter, String replacement, int mask, Object marker) {
        int index = s.indexOf(delimiter);
        return index < 0 ? s : s.substring(0, index + 1) + replacement;
    }

    /** Replaces the part before the first delimiter char; the string as is when there is none. */
    public static String replaceBeforeChar(String s, char delimiter, String replacement, int mask, Object marker) {
        int index = s.indexOf(delimiter);
        // The delimiter stays at the start of the kept tail: "a:b" with ':' and "x" gives "x:b".
        return index < 0 ? s : replacement + s.substring(index);
    }

    /** Replaces the first {@code oldValue} with {@code newValue}. */
    public static String replaceFirst(String s, String oldValue, String newValue, int mask, Object marker) {
        int index = s.indexOf(oldValue);
        // Only the first occurrence changes: "aXbX" with "X" replaced by "-" gives "a-bX".
        return index < 0 ? s : s.substring(0, index) + newValue + s.substring(index + oldValue.length());
    }

    /** The sequence without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        while (start < end && isWhitespace(s.charAt(start))) {
            start++;
        }
        // The end loop stops at start, so an all-blank sequence gives an empty one.
        while (end > start && isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    private static boolean isWhitespace(char c) {
        // isSpaceChar adds Unicode space separators such as the no-break space, which
        // Character.isWhitespace leaves out.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
