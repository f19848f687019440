package androidx;

/** A loader that the player drives by position. */
public interface h07 {

    boolean c(long position);

    void j(long position);

    long zzb();

    long zzc();

    boolean zzp();
}
