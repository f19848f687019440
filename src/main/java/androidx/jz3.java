package androidx;

/**
 * Told when an ad has loaded.
 */
public interface jz3 {
    void zzn();
}
