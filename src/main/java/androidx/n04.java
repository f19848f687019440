package androidx;

/**
 * Told of an ad event.
 */
public interface n04 {
    void zza();
}
