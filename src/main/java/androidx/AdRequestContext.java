package androidx;

/** The ad request a request is made for; no member is called here. */
public interface AdRequestContext {
}
