package androidx;

/** Facts about the device and app a request may carry; no member is called here. */
public interface EnvironmentInfo {
}
