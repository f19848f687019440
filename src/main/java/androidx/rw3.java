package androidx;

/**
 * An ad request.
 */
public class rw3 {
}
