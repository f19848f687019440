package androidx;

import java.util.Set;

/**
 * An ad source prepared by a AdapterLoadPreparer, answering two lookups for a request.
 */
public abstract class PreparedAdSource {
    protected final AdapterLoadPreparer loadPreparer;
    protected final AdLoadParams loadParams;

    protected PreparedAdSource(AdapterLoadPreparer loader, AdLoadParams params) {
        this.loadPreparer = loader;
        this.loadParams = params;
    }

    public abstract Set f(AdSourceRequest request);

    public abstract Set g(AdSourceRequest request);
}
