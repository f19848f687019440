/*
 * Abstract base keeping the preparer and load parameters, both final and set once, for subclasses;
 * each subclass implements f and g, which take an AdSourceRequest and return a Set.
 */
package androidx;

import java.util.Set;

/**
 * An ad source prepared by an AdapterLoadPreparer, answering two lookups for a request.
 */
public abstract class PreparedAdSource {
    protected final AdapterLoadPreparer loadPreparer;
    protected final AdLoadParams loadParams;

    protected PreparedAdSource(AdapterLoadPreparer loadPreparer, AdLoadParams loadParams) {
        this.loadPreparer = loadPreparer;
        this.loadParams = loadParams;
    }

    public abstract Set f(AdSourceRequest request);

    public abstract Set g(AdSourceRequest request);
}
