package androidx;

/** Logs requests; no member is called here. */
public interface RequestLogger {
}
