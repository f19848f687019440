/*
 * Gathers string search, prefix and suffix tests, replacement, splitting, trimming, taking and
 * number parsing behind one static class. Because the class extends StringsBase, that class's
 * static members can also be reached through this one. The argument rules and results of each
 * method are set by the helper it calls.
 */
package androidx;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * Static forwarding layer. Every method passes its arguments unchanged to StringsInternal,
 * StringsInternalIgnoreCase, StringsReplace, NumberParser, StringsBase or AppendableHelpers,
 * and returns the result as is. No method here checks or reads any argument, including the
 * trailing int and Object ones. Behaviour on null or out-of-range input is whatever the target
 * does.
 */
public final class StringHelpers extends StringsBase {
    /**
     * The search methods keep one argument order: the text, the char or string sought, the start
     * index where one is taken, then ignoreCase, mask and marker.
     */
    public static boolean containsChar(final CharSequence charSequence, final char c, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternal.containsChar(charSequence, c, ignoreCase, mask, marker);
    }

    public static boolean containsString(final CharSequence charSequence, final CharSequence other, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternal.containsString(charSequence, other, ignoreCase, mask, marker);
    }

    /**
     * The int returned is the target's result, with no adjustment here.
     */
    public static int indexOfChar(final CharSequence charSequence, final char c, final int startIndex, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternal.indexOfChar(charSequence, c, startIndex, ignoreCase, mask, marker);
    }

    public static int indexOfString(final CharSequence charSequence, final String other, final int startIndex, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternal.indexOfString(charSequence, other, startIndex, ignoreCase, mask, marker);
    }

    public static int lastIndexOfChar(final CharSequence charSequence, final char c, final int startIndex, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternal.lastIndexOfChar(charSequence, c, startIndex, ignoreCase, mask, marker);
    }

    public static int lastIndexOfString(final CharSequence charSequence, final String other, final int startIndex, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternal.lastIndexOfString(charSequence, other, startIndex, ignoreCase, mask, marker);
    }

    public static void appendElement(final Appendable appendable, final Object element, final Appender appender) throws IOException {
        AppendableHelpers.appendElement(appendable, element, appender);
    }

    public static String substringAfter(final String s, final CharSequence delimiter) {
        return StringsInternal.substringAfter(s, delimiter);
    }

    public static String substringAfterLast(final String s, final CharSequence delimiter) {
        return StringsInternal.substringAfterLast(s, delimiter);
    }

    public static String removeSuffixIgnoreCase(final String s, final String suffix, final int mask, final Object marker) {
        return StringsReplace.removeSuffixIgnoreCase(s, suffix, mask, marker);
    }

    public static Integer toIntOrNull(final String s) {
        return NumberParser.toIntOrNull(s);
    }

    public static Long toLongOrNull(final String s) {
        return NumberParser.toLongOrNull(s);
    }

    /**
     * Returns a raw List whose element type is set by the target.
     */
    public static List splitByChars(final CharSequence charSequence, final char[] delimiters, final boolean ignoreCase, final int limit, final int mask, final Object marker) {
        return StringsInternal.splitByChars(charSequence, delimiters, ignoreCase, limit, mask, marker);
    }

    public static boolean startsWith(final String s, final String prefix, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternalIgnoreCase.startsWith(s, prefix, ignoreCase, mask, marker);
    }

    /**
     * Unlike startsWith, this variant takes no mask or marker.
     */
    public static boolean startsWithIgnoreCase(final String s, final String prefix, final boolean ignoreCase) {
        return StringsInternalIgnoreCase.startsWithIgnoreCase(s, prefix, ignoreCase);
    }

    /**
     * Returns a raw Comparator built by the target from the given comparison.
     */
    public static Comparator caseInsensitiveOrder(final Comparison comparison) {
        return StringsInternalIgnoreCase.caseInsensitiveOrder(comparison);
    }

    public static String replaceAfter(final String s, final String delimiter, final String replacement, final int mask, final Object marker) {
        return StringsInternal.replaceAfter(s, delimiter, replacement, mask, marker);
    }

    /**
     * Both offsets and the length go through unchecked, so their range rules are the target's.
     */
    public static boolean regionMatches(final String s, final int offset, final String other, final int otherOffset, final int length, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternalIgnoreCase.regionMatches(s, offset, other, otherOffset, length, ignoreCase, mask, marker);
    }

    /**
     * The count goes through unchecked, so any negative or oversized count is handled by the
     * target.
     */
    public static String take(final CharSequence charSequence, final int count) {
        return StringsInternalIgnoreCase.take(charSequence, count);
    }

    public static String replaceBeforeChar(final String s, final char delimiter, final String replacement, final int mask, final Object marker) {
        return StringsInternal.replaceBeforeChar(s, delimiter, replacement, mask, marker);
    }

    public static String replaceChar(final String s, final char oldChar, final char newChar, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternalIgnoreCase.replaceChar(s, oldChar, newChar, ignoreCase, mask, marker);
    }

    public static String replaceAfterChar(final String s, final char delimiter, final String replacement, final int mask, final Object marker) {
        return StringsInternal.replaceAfterChar(s, delimiter, replacement, mask, marker);
    }

    public static String replace(final String s, final String oldValue, final String newValue, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternalIgnoreCase.replace(s, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static String replaceFirst(final String s, final String oldValue, final String newValue, final int mask, final Object marker) {
        return StringsInternal.replaceFirst(s, oldValue, newValue, mask, marker);
    }

    /**
     * Takes a start index but no mask or marker.
     */
    public static boolean startsWithAt(final String s, final String prefix, final int startIndex, final boolean ignoreCase) {
        return StringsInternalIgnoreCase.startsWithAt(s, prefix, startIndex, ignoreCase);
    }

    public static CharSequence trim(final CharSequence charSequence) {
        return StringsInternal.trim(charSequence);
    }

    /**
     * Unlike endsWithAt and endsWithIgnoreCase, this variant takes no mask or marker.
     */
    public static boolean endsWith(final String s, final String suffix, final boolean ignoreCase) {
        return StringsInternalIgnoreCase.endsWith(s, suffix, ignoreCase);
    }

    /**
     * The StringsBase qualifier is needed: this static method hides the inherited takeLast with
     * the same signature, so an unqualified call would call itself and recurse without end.
     */
    public static String takeLast(final String s, final int count) {
        return StringsBase.takeLast(s, count);
    }

    public static boolean endsWithAt(final String s, final String suffix, final int endIndex, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternalIgnoreCase.endsWithAt(s, suffix, endIndex, ignoreCase, mask, marker);
    }

    public static boolean endsWithIgnoreCase(final String s, final String suffix, final boolean ignoreCase, final int mask, final Object marker) {
        return StringsInternalIgnoreCase.endsWithIgnoreCase(s, suffix, ignoreCase, mask, marker);
    }
}
