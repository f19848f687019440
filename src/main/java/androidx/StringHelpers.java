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
    public static boolean containsChar(final CharSequence charSequence, final char c, final boolean b, final int n, final Object o) {
        return StringsInternal.containsChar(charSequence, c, b, n, o);
    }

    public static boolean containsString(final CharSequence charSequence, final CharSequence charSequence2, final boolean b, final int n, final Object o) {
        return StringsInternal.containsString(charSequence, charSequence2, b, n, o);
    }

    public static int indexOfChar(final CharSequence charSequence, final char c, final int n, final boolean b, final int n2, final Object o) {
        return StringsInternal.indexOfChar(charSequence, c, n, b, n2, o);
    }

    public static int indexOfString(final CharSequence charSequence, final String s, final int n, final boolean b, final int n2, final Object o) {
        return StringsInternal.indexOfString(charSequence, s, n, b, n2, o);
    }

    public static int lastIndexOfChar(final CharSequence charSequence, final char c, final int n, final boolean b, final int n2, final Object o) {
        return StringsInternal.lastIndexOfChar(charSequence, c, n, b, n2, o);
    }

    public static int lastIndexOfString(final CharSequence charSequence, final String s, final int n, final boolean b, final int n2, final Object o) {
        return StringsInternal.lastIndexOfString(charSequence, s, n, b, n2, o);
    }

    /**
     * An IOException thrown by the target reaches the caller unchanged.
     */
    public static void appendElement(final Appendable appendable, final Object element, final Appender appender) throws IOException {
        AppendableHelpers.appendElement(appendable, element, appender);
    }

    public static String substringAfter(final String s, final CharSequence charSequence) {
        return StringsInternal.substringAfter(s, charSequence);
    }

    public static String substringAfterLast(final String s, final CharSequence charSequence) {
        return StringsInternal.substringAfterLast(s, charSequence);
    }

    public static String removeSuffixIgnoreCase(final String s, final String s2, final int n, final Object o) {
        return StringsReplace.removeSuffixIgnoreCase(s, s2, n, o);
    }

    /**
     * The result is boxed, so unboxing it directly throws if the target returns null.
     */
    public static Integer toIntOrNull(final String s) {
        return NumberParser.toIntOrNull(s);
    }

    /**
     * The result is boxed, so unboxing it directly throws if the target returns null.
     */
    public static Long toLongOrNull(final String s) {
        return NumberParser.toLongOrNull(s);
    }

    /**
     * Returns a raw List, so element types are unchecked at the call site.
     */
    public static List splitByChars(final CharSequence charSequence, final char[] array, final boolean b, final int n, final int n2, final Object o) {
        return StringsInternal.splitByChars(charSequence, array, b, n, n2, o);
    }

    public static boolean startsWith(final String s, final String s2, final boolean b, final int n, final Object o) {
        return StringsInternalIgnoreCase.startsWith(s, s2, b, n, o);
    }

    public static boolean startsWithIgnoreCase(final String s, final String s2, final boolean b) {
        return StringsInternalIgnoreCase.startsWithIgnoreCase(s, s2, b);
    }

    /**
     * Returns a raw Comparator, so comparing with it is an unchecked call.
     */
    public static Comparator caseInsensitiveOrder(final Comparison comparison) {
        return StringsInternalIgnoreCase.caseInsensitiveOrder(comparison);
    }

    public static String replaceAfter(final String s, final String s2, final String s3, final int n, final Object o) {
        return StringsInternal.replaceAfter(s, s2, s3, n, o);
    }

    public static boolean regionMatches(final String s, final int n, final String s2, final int n2, final int n3, final boolean b, final int n4, final Object o) {
        return StringsInternalIgnoreCase.regionMatches(s, n, s2, n2, n3, b, n4, o);
    }

    public static String take(final CharSequence charSequence, final int n) {
        return StringsInternalIgnoreCase.take(charSequence, n);
    }

    public static String replaceBeforeChar(final String s, final char c, final String s2, final int n, final Object o) {
        return StringsInternal.replaceBeforeChar(s, c, s2, n, o);
    }

    public static String replaceChar(final String s, final char c, final char c2, final boolean b, final int n, final Object o) {
        return StringsInternalIgnoreCase.replaceChar(s, c, c2, b, n, o);
    }

    public static String replaceAfterChar(final String s, final char c, final String s2, final int n, final Object o) {
        return StringsInternal.replaceAfterChar(s, c, s2, n, o);
    }

    public static String replace(final String s, final String s2, final String s3, final boolean b, final int n, final Object o) {
        return StringsInternalIgnoreCase.replace(s, s2, s3, b, n, o);
    }

    public static String replaceFirst(final String s, final String s2, final String s3, final int n, final Object o) {
        return StringsInternal.replaceFirst(s, s2, s3, n, o);
    }

    public static boolean startsWithAt(final String s, final String s2, final int n, final boolean b) {
        return StringsInternalIgnoreCase.startsWithAt(s, s2, n, b);
    }

    public static CharSequence trim(final CharSequence charSequence) {
        return StringsInternal.trim(charSequence);
    }

    public static boolean endsWith(final String s, final String s2, final boolean b) {
        return StringsInternalIgnoreCase.endsWith(s, s2, b);
    }

    /**
     * Forwards to StringsBase, the superclass, rather than to the internal helpers.
     */
    public static String takeLast(final String s, final int n) {
        return StringsBase.takeLast(s, n);
    }

    public static boolean endsWithAt(final String s, final String s2, final int n, final boolean b, final int n2, final Object o) {
        return StringsInternalIgnoreCase.endsWithAt(s, s2, n, b, n2, o);
    }

    public static boolean endsWithIgnoreCase(final String s, final String s2, final boolean b, final int n, final Object o) {
        return StringsInternalIgnoreCase.endsWithIgnoreCase(s, s2, b, n, o);
    }
}
