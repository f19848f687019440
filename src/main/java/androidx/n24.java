package androidx;

public final class n24 implements vj6 {
    private final ik6 a;

    @Override
    public final Object zzb() {
        // Builds a new m24 on every call and caches nothing. The provider must be a gk6.
        return new m24(((gk6) this.a).zzb());
    }

    public n24(ik6 provider) {
        this.a = provider;
    }
}
