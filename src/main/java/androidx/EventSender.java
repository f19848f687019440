/*
 * A one-method interface that receives the event's parameters as a raw Map.
 */
package androidx;

import java.util.Map;

/**
 * Sends an event given as its parameters.
 */
public interface EventSender {
    void send(Map params);
}
