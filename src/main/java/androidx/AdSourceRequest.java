package androidx;

/**
 * An ad request.
 */
public class AdSourceRequest {
}
