package androidx;

/** The settings an ad view component is built with; none is read here. */
public final class ComponentConfig {
}
