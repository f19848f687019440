/*
 * ListenerSet of AdEventListener objects, built from the given set.
 */
package androidx;

import java.util.Set;

/**
 * The AdEventListener listeners of an ad.
 */
public class AdEventListenerSet extends ListenerSet {
    public AdEventListenerSet(Set listeners) {
        super(listeners);
    }
}
