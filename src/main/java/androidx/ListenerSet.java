/*
 * Runs actions over a shared listener set, holding this object's lock for the whole pass.
 */
package androidx;

import java.util.Set;

/**
 * A set of listeners that actions are run on.
 */
public class ListenerSet {
    /**
     * Kept as given rather than copied, so the owner's later changes show up here.
     */
    private final Set listeners;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }

    /** Runs the action on each listener. */
    public final synchronized void runOnListeners(ListenerAction action) {
        for (Object listener : this.listeners) {
            action.runOn(listener);
        }
    }
}
