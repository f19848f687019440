/*
 * Spreads hash codes for power-of-two probe tables.
 */
package androidx;

/** Hash spreading for open-addressing tables. */
final class Hashing {
    private Hashing() {
    }

    /** Mixes the high bits of a hash code into the low ones, which masked table indexes use. */
    static int smear(int hash) {
        // For example, 0x10000 becomes 0x10101, so a mask of 0xFF sees 1 instead of 0.
        return hash ^ (hash >>> 16) ^ (hash >>> 8);
    }
}
