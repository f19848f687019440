package androidx;

/**
 * Provides one given instance.
 */
public final class gk6 implements ik6 {
    private final Object a;

    public gk6(Object instance) {
        this.a = instance;
    }

    public final Object zzb() {
        return this.a;
    }
}
