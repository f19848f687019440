package androidx;

/** Where requests are kept; no member is called here. */
public interface RequestStore {
}
