package androidx;

/**
 * An image asset of a native ad.
 */
public interface NativeAdImage {
}
