/*
 * One call builds one WrappedAdapter; failure surfaces as MediationAdapterException.
 */
package androidx;

import org.json.JSONObject;

/**
 * Makes the wrapped adapter for an adapter name and its config.
 */
public interface WrappedAdapterFactory {
    WrappedAdapter createWrappedAdapter(String adapterName, JSONObject config) throws MediationAdapterException;
}
