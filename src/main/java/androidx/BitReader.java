/*
 * Reads bit fields from a byte array, most significant bit first. It tracks a byte position and a
 * bit offset within that byte, and both start at zero. readBits assembles whole bytes first, then
 * any leftover bits, and only afterwards checks that it has not gone past byteLimit.
 */
package androidx;

public final class BitReader {
    private int bitOffset;
    public byte[] data;
    private int byteLimit;
    private int bytePosition;

    /**
     * Example: with data {0xAB, 0xCD} read from the start, readBits(12) first takes 0xAB shifted
     * left 4, giving 0xAB0 at position 1. The 4 leftover bits are the top nibble 0xC of 0xCD, so
     * the result is 0xABC with bitOffset 4.
     */
    public final int readBits(int numBits) {
        int fullBytes = numBits >> 3;
        int result = 0;
        for (int i = 0; i < fullBytes; i++) {
            int offset = this.bitOffset;
            // With a nonzero offset a whole byte straddles two array bytes, taking the low bits of
            // this one and the high bits of the next; the bit offset stays the same.
            int value = (this.data[this.bytePosition] & 255) << offset;
            if (offset != 0) {
                value |= (this.data[this.bytePosition + 1] & 255) >>> (8 - offset);
            }
            numBits -= 8;
            result |= (value & 255) << numBits;
            this.bytePosition++;
        }
        if (numBits > 0) {
            int endOffset = this.bitOffset + numBits;
            // The mask keeps the low numBits bits; when endOffset passes 8, those bits span this
            // byte and the next.
            byte mask = (byte) (255 >> (8 - numBits));
            if (endOffset > 8) {
                result |= (((this.data[this.bytePosition] & 255) << (endOffset - 8)) | ((this.data[this.bytePosition + 1] & 255) >> (16 - endOffset))) & mask;
                this.bytePosition++;
            } else {
                result |= mask & ((this.data[this.bytePosition] & 255) >> (8 - endOffset));
                if (endOffset == 8) {
                    this.bytePosition++;
                }
            }
            this.bitOffset = endOffset % 8;
        }
        int position = this.bytePosition;
        // The check runs after the bytes are read, and it allows sitting exactly at byteLimit only
        // on a byte boundary.
        boolean valid = position >= 0 && this.bitOffset >= 0 && (position < this.byteLimit || (position == this.byteLimit && this.bitOffset == 0));
        StateChecks.checkState(valid);
        return result;
    }

    public BitReader(byte[] data, int byteLimit) {
        this.data = data;
        this.byteLimit = byteLimit;
    }
}
