package androidx;

import java.util.Map;

/** A multimap: each key maps to a collection of values. */
interface Multimap {
    /** Each key with its collection of values. */
    Map asMap();
}
