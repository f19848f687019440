package androidx;

/** Supplies a value on each call. */
public interface fy5 {
    Object zza();
}
