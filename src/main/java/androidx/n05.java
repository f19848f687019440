package androidx;

/**
 * The owner of an l05 source.
 */
public class n05 {
}
