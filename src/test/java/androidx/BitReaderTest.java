/*
 * Tests that BitReader reads bits most-significant-first across byte boundaries and stops at its
 * byte limit.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BitReaderTest {

    @Test
    public void readsMostSignificantFirstAcrossBytesUpToTheLimit() {
        // 1010 0101 | 0011 1100 | 0000 1111 | beyond the limit
        BitReader reader = new BitReader(new byte[] {(byte) 0xA5, 0x3C, 0x0F, (byte) 0xFF}, 3);
        assertEquals(0xA, reader.readBits(4));
        // The 8-bit read takes the low four bits of the first byte and the high four bits of the
        // second, 0101 then 0011, giving 0x53. The next read starts at bit 12.
        assertEquals(0x53, reader.readBits(8));
        assertEquals(0x30, reader.readBits(6));
        assertEquals(0x0F, reader.readBits(6));
        // 4+8+6+6 = 24 bits uses the three-byte limit exactly, so one more bit throws even though
        // the array has a fourth byte.
        assertThrows(IllegalStateException.class, () -> reader.readBits(1));
    }
}
