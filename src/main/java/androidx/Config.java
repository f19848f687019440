package androidx;

/** Settings of the ad layer; no member is read here. */
public interface Config {
}
