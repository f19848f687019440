package androidx;

/** The token that permits building a key from secret material. */
public final class CmacKeyAccess {
}
