/*
 * Single-method hook that is given the body as an untyped Object.
 */
package androidx;

/**
 * Adds a token to a request body.
 */
public interface TokenAppender {
    void apply(Object body);
}
