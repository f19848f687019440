/*
 * Checks the static text helpers by their results: case-aware searching, cutting, splitting,
 * number parsing, prefix and region tests, replacing and appending. Most helpers take an extra int
 * and a null after their own arguments. The assertions show that each set bit in that int makes
 * one parameter fall back to its default, so a test can pass a value and still see the default
 * used.
 */
package androidx;

import static androidx.StringHelpers.*;
import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class StringHelpersTest {
    @Test
    public void searchesWithCaseStartAndDefaultsMask() {
        // Mask 0 keeps every passed value, and with ignoreCase true the 'h' matches the 'H' at
        // index 0.
        assertTrue(containsChar("Hello", 'h', true, 0, null));
        // Mask 2 resets ignoreCase to its default, so the search is case-sensitive and finds no
        // lowercase h.
        assertFalse(containsChar("Hello", 'h', true, 2, null));
        assertTrue(containsString("Hello", "LL", true, 0, null));
        assertEquals(3, indexOfChar("abcABC", 'a', 1, true, 0, null));
        // Here bit 2 belongs to the start index, which falls back to 0, so the 'a' at 0 is found
        // before the 'A' at 3.
        assertEquals(0, indexOfChar("abcABC", 'a', 1, true, 2, null));
        assertEquals(3, indexOfString("abcABC", "ab", 1, true, 0, null));
        assertEquals(-1, indexOfString("abcABC", "ab", 1, false, 0, null));
        // Searching backward from index 2 while ignoring case finds only the 'a' at 0.
        assertEquals(0, lastIndexOfChar("abcABC", 'A', 2, true, 0, null));
        assertEquals(4, lastIndexOfString("abcABC", "bc", 5, true, 0, null));
        // Case-sensitive, the last "bc" at or before index 5 is the one at 1, not "BC" at 4.
        assertEquals(1, lastIndexOfString("abcABC", "bc", 5, false, 0, null));
    }

    @Test
    public void cutsAndSplits() {
        assertEquals("b.c", substringAfter("a.b.c", "."));
        assertEquals("c", substringAfterLast("a.b.c", "."));
        // With no delimiter present, the whole input comes back.
        assertEquals("abc", substringAfter("abc", "/"));
        assertEquals("photo", removeSuffixIgnoreCase("photo.JPG", ".jpg", 0, null));
        assertEquals("abc", take("abc", 9));
        assertEquals("bc", takeLast("abc", 2));
        assertThrows(IllegalArgumentException.class, () -> take("abc", -1));
        // Both the tab and the non-breaking space count as whitespace to trim.
        assertEquals("a b", trim("\t a b \u00a0").toString());
        // Ignoring case, 'x' also splits at 'X'; a limit of 0 sets no limit.
        assertEquals(List.of("a", "b", "c"), splitByChars("aXbxc", new char[] {'x'}, true, 0, 0, null));
        // Limit 2 stops after the first cut, so "bxc" stays whole even though 'x' is a delimiter.
        assertEquals(List.of("a", "bxc"), splitByChars("a,bxc", new char[] {',', 'x'}, false, 2, 0, null));
        assertThrows(IllegalArgumentException.class, () -> splitByChars("a", new char[] {','}, false, -1, 0, null));
    }

    @Test
    public void parsesNumbersOrGivesNull() {
        assertEquals(Integer.valueOf(-12), toIntOrNull("-12"));
        // One past Integer.MAX_VALUE gives null rather than a wrapped value.
        assertNull(toIntOrNull("2147483648"));
        assertNull(toIntOrNull("1a"));
        assertEquals(Long.valueOf(2147483648L), toLongOrNull("2147483648"));
        assertNull(toLongOrNull(""));
    }

    @Test
    public void comparesPrefixesSuffixesAndRegions() {
        assertTrue(startsWith("Hello", "he", true, 0, null));
        assertFalse(startsWith("Hello", "he", true, 2, null));
        assertTrue(startsWithIgnoreCase("Hello", "HE", true));
        assertTrue(startsWithAt("Hello", "LL", 2, true));
        assertFalse(endsWith("Hello", "LO", false));
        assertTrue(endsWithIgnoreCase("Hello", "LO", true, 0, null));
        assertTrue(endsWithAt("Hello", "ll", 4, false, 0, null));
        assertTrue(endsWithAt("Hello", "lo", 0, false, 2, null));
        assertTrue(regionMatches("Hello", 1, "xELL", 1, 3, true, 0, null));
        // Mask 16 resets the fifth parameter, ignoreCase, so "ELL" no longer matches "ell".
        assertFalse(regionMatches("Hello", 1, "xELL", 1, 3, true, 16, null));
        assertTrue(caseInsensitiveOrder(null).compare("abc", "ABD") < 0);
    }

    @Test
    public void replacesAndAppends() throws Exception {
        assertEquals("a=c", replaceAfter("a=b", "=", "c", 0, null));
        assertEquals("k:w", replaceAfterChar("k:v", ':', "w", 0, null));
        assertEquals("key:v", replaceBeforeChar("k:v", ':', "key", 0, null));
        assertEquals("bbb", replaceChar("aAa", 'a', 'b', true, 0, null));
        assertEquals("dog dog", replace("Cat cat", "cat", "dog", true, 0, null));
        assertEquals("Cat dog", replace("Cat cat", "cat", "dog", false, 0, null));
        assertEquals("aYaX", replaceFirst("aXaX", "X", "Y", 0, null));
        StringBuilder out = new StringBuilder();
        // A char or an int with no transform is appended as its text; a transform replaces that
        // text.
        appendElement(out, 'c', null);
        appendElement(out, 5, null);
        appendElement(out, 7, element -> "<" + element + ">");
        assertEquals("c5<7>", out.toString());
    }
}
