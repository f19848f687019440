package androidx;

/** Where the signals of a request come from; no member is called here. */
public interface SignalSource {
}
