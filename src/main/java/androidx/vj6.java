package androidx;

/**
 * Gives a value each time it is asked.
 */
public interface vj6 {
    Object zzb();
}
