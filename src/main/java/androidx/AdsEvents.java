/*
 * Only holds Listener, the single-method callback each event string goes to.
 */
package androidx;

/**
 * Events of the ads layer, reported to the listeners registered with AdsManager.
 */
public class AdsEvents {
    public interface Listener {
        void onEvent(String event);
    }
}
