/*
 * Callback with separate methods for an ad's metadata and its impression data.
 */
package androidx;

/**
 * Told of an ad's metadata and impression data.
 */
public interface AdDataCallback {
    void onAdMetadata(AdMetadata adMetadata);

    void onImpressionData(AdImpressionData impressionData);
}
