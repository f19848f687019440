package androidx;

import java.util.Set;

/**
 * An ad source prepared by a z74, answering two lookups for a request.
 */
public abstract class t64 {
    protected final z74 a;
    protected final gy3 b;

    protected t64(z74 loader, gy3 params) {
        this.a = loader;
        this.b = params;
    }

    public abstract Set f(rw3 request);

    public abstract Set g(rw3 request);
}
