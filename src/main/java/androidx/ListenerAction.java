/*
 * ListenerSet calls runOn once for each listener it holds.
 */
package androidx;

/**
 * An action run on one listener.
 */
public interface ListenerAction {
    void runOn(Object listener);
}
