/*
 * Checks PointFParser on JsonTokenReader input, with each coordinate multiplied by the scale
 * passed to parse.
 */
package androidx;

import static org.junit.Assert.*;

import android.graphics.PointF;
import org.junit.Test;

public class PointFParserTest {
    /**
     * Scale is 2, so input (1, 2) should come back as (2, 4).
     */
    private static PointF parse(JsonTokenReader reader) throws Exception {
        return PointFParser.instance.parse(reader, 2f);
    }

    @Test
    public void readsArrayObjectOrNumbersScaled() throws Exception {
        assertEquals(new PointF(2, 4), parse(new JsonTokenReader("[1, 2, 9]")));
        // The object form reads x and y by key in any order and skips other keys such as z, even
        // when a key's value is an array.
        assertEquals(new PointF(2, 4), parse(new JsonTokenReader("{\"y\":2,\"z\":[0],\"x\":1}")));
        // With the reader already inside an array, the parser reads two bare numbers: 3 and 4,
        // scaled by 2, give (6, 8).
        JsonTokenReader numbers = new JsonTokenReader("[3, 4, 5, 6]");
        numbers.beginArray();
        assertEquals(new PointF(6, 8), parse(numbers));
        numbers.endArray();
    }

    @Test
    public void refusesOtherTokensByName() {
        // Any other token type throws IllegalArgumentException whose message names the token, here
        // STRING.
        Exception e = assertThrows(IllegalArgumentException.class, () -> parse(new JsonTokenReader("\"a\"")));
        assertEquals("Cannot convert json to point. Next token is STRING", e.getMessage());
    }
}
