/*
 * Provides the char and region comparisons that the string helpers rest on, plus prefix, suffix,
 * take and replace wrappers. charsEqual and regionMatchesImpl do the work for CharSequence input.
 * The String-only methods use String.regionMatches, which returns false rather than throwing when
 * a region falls outside either string. The mask-taking wrappers resolve their defaults before
 * delegating.
 */
package androidx;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String comparisons and replacements that may ignore case. In methods ending with
 * {@code (int mask, Object marker)} each set bit of the mask puts a parameter's default in its
 * place, bit 0 standing for the first parameter after the string; the marker is unused.
 */
public class StringsInternalIgnoreCase {
    /** Whether two chars are equal, ignoring case if asked. */
    static boolean charsEqual(char a, char b, boolean ignoreCase) {
        // Identical chars match first, so the case folding below runs only when they differ and
        // ignoreCase is set.
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        // 'a' and 'A' match through their shared uppercase; comparing the lowercase of the
        // uppercase forms catches letters whose uppercase forms differ but whose lowercase forms
        // agree.
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }

    /** Whether {@code length} chars of {@code a} from {@code aOffset} equal those of {@code b} from {@code bOffset}. */
    static boolean regionMatchesImpl(CharSequence a, int aOffset, CharSequence b, int bOffset, int length, boolean ignoreCase) {
        // Comparing each offset against length minus the region size avoids the int overflow that
        // offset + length could hit, and out-of-range regions return false instead of throwing.
        if (aOffset < 0 || bOffset < 0 || length < 0 || aOffset > a.length() - length || bOffset > b.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!charsEqual(a.charAt(aOffset + i), b.charAt(bOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }

    /** Default: ignoreCase false (bit 1). */
    public static boolean startsWith(String s, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWithIgnoreCase(s, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWithIgnoreCase(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Whether {@code prefix} stands in {@code s} at {@code startIndex}. */
    public static boolean startsWithAt(String s, String prefix, int startIndex, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, startIndex, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // A suffix longer than s gives a negative offset, which regionMatches answers with false.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Default: ignoreCase false (bit 1). */
    public static boolean endsWithIgnoreCase(String s, String suffix, boolean ignoreCase, int mask, Object marker) {
        return endsWith(s, suffix, (mask & 2) == 0 && ignoreCase);
    }

    /**
     * Whether {@code suffix} stands in {@code s} ending just before {@code endIndex}. Defaults:
     * endIndex the length (bit 1), ignoreCase false (bit 2).
     */
    public static boolean endsWithAt(String s, String suffix, int endIndex, boolean ignoreCase, int mask, Object marker) {
        int end = (mask & 2) != 0 ? s.length() : endIndex;
        // With endIndex 9, "hello.txt" and ".txt", the region starts at 5 and matches.
        return s.regionMatches((mask & 4) == 0 && ignoreCase, end - suffix.length(), suffix, 0, suffix.length());
    }

    /** Default: ignoreCase false (bit 4). */
    public static boolean regionMatches(String s, int offset, String other, int otherOffset, int length, boolean ignoreCase, int mask, Object marker) {
        // ignoreCase is the fifth parameter after s, hence bit 4 with value 16.
        return s.regionMatches((mask & 16) == 0 && ignoreCase, offset, other, otherOffset, length);
    }

    /** Orders strings alphabetically, ignoring case. */
    public static Comparator<String> caseInsensitiveOrder(Comparison comparison) {
        // The returned comparator is the JDK's shared case-insensitive one, which compares char by
        // char after case folding.
        return String.CASE_INSENSITIVE_ORDER;
    }

    /** The first {@code n} chars, or all when there are fewer. */
    public static String take(CharSequence s, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        // "abc" with n 5 is capped at 3 and comes back whole; n 0 gives "".
        return s.subSequence(0, Math.min(n, s.length())).toString();
    }

    /** Replaces every {@code oldChar} with {@code newChar}. Default: ignoreCase false (bit 2). */
    public static String replaceChar(String s, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        boolean ic = (mask & 4) == 0 && ignoreCase;
        if (!ic) {
            // Without ignoreCase, String.replace does the work in one pass; the loop below is
            // needed to fold case for each char.
            return s.replace(oldChar, newChar);
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            out.append(charsEqual(c, oldChar, true) ? newChar : c);
        }
        return out.toString();
    }

    /** Replaces every {@code oldValue} with {@code newValue}. Default: ignoreCase false (bit 2). */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0 || !ignoreCase) {
            return s.replace(oldValue, newValue);
        }
        // Quoting makes oldValue's regex characters literal, quoteReplacement keeps any $ and \ in
        // newValue literal, and UNICODE_CASE extends case folding past ASCII.
        return Pattern.compile(Pattern.quote(oldValue), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(s).replaceAll(Matcher.quoteReplacement(newValue));
    }
}
