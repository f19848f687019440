package androidx;

/** The holder that string orderings are asked from; it carries no state. */
public final class Comparison {
}
