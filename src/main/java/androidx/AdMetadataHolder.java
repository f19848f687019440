package androidx;

/** Holds the metadata of an ad; no member is read here. */
public interface AdMetadataHolder {
}
