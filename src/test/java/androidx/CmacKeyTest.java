/*
 * Checks how CmacKey builds its output prefix from the variant and the id it is given.
 */
package androidx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CmacKeyTest {
    private static ByteSequence prefix(CmacVariant variant, Integer id) {
        return new CmacKey(new CmacParameters(variant), new KeyMaterial(new byte[16]), id, null).getOutputPrefix();
    }

    @Test
    public void outputPrefixFollowsVariant() {
        // With no prefix the id is null and the prefix is empty.
        assertEquals(ByteSequence.of(new byte[0]), prefix(CmacVariant.NO_PREFIX, null));
        byte[] zero = {0, 0x11, 0x22, 0x33, 0x44};
        // Both zero-prefix variants write a 0 byte followed by the id in big-endian order.
        assertEquals(ByteSequence.of(zero), prefix(CmacVariant.LEGACY_ZERO_PREFIX, 0x11223344));
        assertEquals(ByteSequence.of(zero), prefix(CmacVariant.ZERO_PREFIX, 0x11223344));
        // The standard variant leads with 1. Id 256 is 0x00000100, so its bytes are 0, 0, 1, 0.
        assertEquals(ByteSequence.of(new byte[] {1, 0, 0, 1, 0}), prefix(CmacVariant.STANDARD_PREFIX, 256));
    }
}
