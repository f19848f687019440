package androidx;

/**
 * A loaded custom-format native ad of the ad layer.
 */
public interface InternalCustomFormatAd {
}
