/*
 * Presents a Multimap's values as one flat collection, reading asMap() afresh on each iterator()
 * and size() call. AbstractCollection builds contains, toArray and the rest on these two methods.
 */
package androidx;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/** A view of all values of a multimap, key after key. */
class MultimapValueCollection extends AbstractCollection<Object> {
    private final Multimap source;

    MultimapValueCollection(Multimap source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<Collection> groups = source.asMap().values().iterator();
        return new Iterator<Object>() {
            private Iterator current = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                // Skips empty groups: for {a=[1, 2], b=[], c=[3]} it yields 1, 2, 3.
                while (!current.hasNext() && groups.hasNext()) {
                    current = groups.next().iterator();
                }
                return current.hasNext();
            }

            @Override
            public Object next() {
                // Moves to the next non-empty group first; once every group is used up,
                // current.next() throws NoSuchElementException.
                hasNext();
                return current.next();
            }
        };
    }

    @Override
    public int size() {
        // Sums the group sizes on every call, one pass over the keys each time.
        int size = 0;
        for (Object values : source.asMap().values()) {
            size += ((Collection) values).size();
        }
        return size;
    }
}
