package androidx;

/**
 * Listens for a loaded ad.
 */
public interface nz3 {
    void x(dt3 ad);
}
