package androidx;

/** Hash spreading for open-addressing tables. */
final class zz5 {
    private zz5() {
    }

    /** Mixes the high bits of a hash code into the low ones, which masked table indexes use. */
    static int a(int hash) {
        return hash ^ (hash >>> 16) ^ (hash >>> 8);
    }
}
