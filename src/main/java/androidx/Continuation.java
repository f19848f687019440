/*
 * One callback, resumeWith, which takes the previous step's result as an Object.
 */
package androidx;

/** The rest of a computation, waiting for the result of the step before it. */
public interface Continuation {
    void resumeWith(Object result);
}
