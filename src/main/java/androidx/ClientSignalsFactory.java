/*
 * Request factory whose createRequest builds a signal request from the inherited component factory
 * and sets the signal source and config on it. Everything else is left to the base factory, which
 * gets all constructor arguments unchanged.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ClientSignalsFactory extends BaseRequestFactory {
    @Override // androidx.BaseRequestFactory
    protected final RequestComponent createRequest(AdRequestContext requestContext, SignalSource signalSource, SignalConfig signalConfig) {
        SignalRequestBuilder builder = componentFactory.newSignalRequestBuilder();
        builder.setSignalSource(signalSource);
        builder.setSignalConfig(signalConfig);
        // The configured builder itself is returned as the request component.
        return builder;
    }

    public ClientSignalsFactory(Context context, Executor executor, AdComponentProvider componentProvider, RequestQueue requestQueue, RequestStore requestStore, RequestLogger requestLogger, EnvironmentInfo environmentInfo) {
        super(context, executor, componentProvider, requestQueue, requestStore, requestLogger, environmentInfo);
    }
}
