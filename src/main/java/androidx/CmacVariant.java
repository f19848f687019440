package androidx;

/** How the tags of a CMAC key are prefixed. */
public enum CmacVariant {
    /** 0x01 then the key id. */
    STANDARD_PREFIX,
    /** 0x00 then the key id. */
    ZERO_PREFIX,
    /** 0x00 then the key id, for keys of the older format. */
    LEGACY_ZERO_PREFIX,
    /** Tags carry no prefix. */
    NO_PREFIX
}
