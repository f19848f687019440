package androidx;

import java.util.Comparator;

/** A comparator that can give its reverse. */
abstract class Ordering implements Comparator<Object> {
    /** The ordering that sorts the other way round. */
    public abstract Ordering reverse();
}
