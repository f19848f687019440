package androidx;

/**
 * The attribution of a native ad.
 */
public interface NativeAdAttribution {
}
