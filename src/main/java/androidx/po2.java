package androidx;

/**
 * Told of a click on an asset of a custom-format ad.
 */
public interface po2 {
    void a(fo2 ad, String assetName);
}
