/*
 * Package-private callback with a single no-argument onSignal method.
 */
package androidx;

interface SignalListener {
    void onSignal();
}
