package androidx;

/**
 * Parameters of an ad load.
 */
public class AdLoadParams {
}
