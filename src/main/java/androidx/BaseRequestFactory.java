/*
 * Base for request factories: the constructor stores the shared services once, and each subclass
 * builds one request type from them in createRequest.
 */
package androidx;

import android.content.Context;
import java.util.concurrent.Executor;

/** Makes requests of one kind from their parts; the dependencies are kept for the subclass. */
public abstract class BaseRequestFactory {
    protected final Context context;
    protected final Executor executor;
    protected final AdComponentProvider componentFactory;
    protected final RequestQueue requestQueue;
    protected final RequestStore requestStore;
    protected final RequestLogger requestLogger;
    protected final EnvironmentInfo environmentInfo;

    /**
     * Stores every argument as given, without null checks, so a missing dependency only shows when
     * a subclass uses it.
     */
    protected BaseRequestFactory(Context context, Executor executor, AdComponentProvider componentFactory, RequestQueue requestQueue, RequestStore requestStore, RequestLogger requestLogger, EnvironmentInfo environmentInfo) {
        this.context = context;
        this.executor = executor;
        this.componentFactory = componentFactory;
        this.requestQueue = requestQueue;
        this.requestStore = requestStore;
        this.requestLogger = requestLogger;
        this.environmentInfo = environmentInfo;
    }

    /**
     * Called with the per-request context, signal source and signal config; the stored services
     * supply everything else.
     */
    protected abstract RequestComponent createRequest(AdRequestContext requestContext, SignalSource signalSource, SignalConfig signalConfig);
}
