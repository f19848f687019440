package androidx;

/** The queue requests wait in; no member is called here. */
public interface RequestQueue {
}
