package androidx;

/**
 * Told of an ad's metadata and impression data.
 */
public interface wx3 {
    void U(ti5 adMetadata);

    void g(r33 impressionData);
}
