package androidx;

/**
 * Told of a loaded custom-format ad.
 */
public interface so2 {
    void a(fo2 ad);
}
