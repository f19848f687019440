package androidx;

import android.content.Context;

/**
 * A mediation adapter that reports its failures as MediationAdapterException.
 */
public interface ConfigurableMediationAdapter {
    /** Sets the enabled flag. */
    void setEnabled(boolean enabled) throws MediationAdapterException;

    /** Gives the adapter its context. */
    void setContext(Context context) throws MediationAdapterException;
}
