package androidx;

import java.util.Map;

/**
 * Sends an event given as its parameters.
 */
public interface zj4 {
    void e(Map params);
}
