package androidx;

import java.util.Set;

/**
 * A set of listeners that actions are run on.
 */
public class n34 {
    private final Set a;

    public n34(Set listeners) {
        this.a = listeners;
    }

    /** Runs the action on each listener. */
    public final synchronized void B0(m34 action) {
        for (Object listener : this.a) {
            action.zza(listener);
        }
    }
}
