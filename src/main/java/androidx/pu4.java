package androidx;

import org.json.JSONObject;

/**
 * Makes the wrapped adapter for an adapter name and its config.
 */
public interface pu4 {
    qu4 a(String adapterName, JSONObject config) throws ij5;
}
