/*
 * Factory that returns a new SignalRequestBuilder on each call.
 */
package androidx;

/** Makes the parts requests are built from. */
public final class AdComponentProvider {
    SignalRequestBuilder newSignalRequestBuilder() {
        return new SignalRequestBuilder();
    }
}
