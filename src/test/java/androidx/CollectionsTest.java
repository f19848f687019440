/*
 * Covers several collection pieces. ImmutableSetBuilder picks an empty, singleton or regular set
 * and keeps insertion order while dropping duplicates, and CustomMultimap builds each key's
 * collection from the supplied factory. SmallArrayMap's key iterator walks distinct keys,
 * NaturalOrdering and its reverse share singletons, and CollectionHelper reads a multimap's values
 * for a key, including null.
 */
package androidx;

import static org.junit.Assert.*;

import com.google.common.collect.ArrayListMultimap;
import java.util.*;
import org.junit.Test;

public class CollectionsTest {
    @Test
    public void immutableSetBuilderBuildsImmutableSets() {
        // Building with nothing added returns the shared EMPTY instance rather than a new set.
        assertSame(RegularImmutableSet.EMPTY, new ImmutableSetBuilder(4).build());
        ImmutableSet one = new ImmutableSetBuilder(4).addDeduping("a").addDeduping("a").build();
        assertTrue(one instanceof SingletonImmutableSet);
        assertEquals(Collections.singleton("a"), one);
        ImmutableSet set = new ImmutableSetBuilder(4).addDeduping("c").addAll(Arrays.asList("a", "c", "b")).build();
        assertTrue(set instanceof RegularImmutableSet);
        // Order follows first insertion: c, then a and b from addAll, with the repeated c dropped.
        assertEquals(Arrays.asList("c", "a", "b"), new ArrayList<>(set));
        assertTrue(set.contains("b"));
        assertFalse(set.contains("d"));
        // The hash code matches a HashSet with the same elements, as the Set contract requires.
        assertEquals(new HashSet<>(set).hashCode(), set.hashCode());
        assertThrows(NullPointerException.class, () -> new ImmutableSetBuilder(2).addDeduping(null));
    }

    @Test
    public void immutableSetBuilderKeepsBuiltSetsAndDropsDuplicatesOnceItsTableIsGone() {
        ImmutableSetBuilder builder = new ImmutableSetBuilder(2).addDeduping("a").addDeduping("b");
        ImmutableSet first = builder.build();
        // The builder keeps working after build. The earlier set stays at a and b, while the new
        // set drops the second a and holds a, b, c.
        ImmutableSet second = builder.addDeduping("c").addDeduping("a").build();
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(first));
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(second));
    }

    @Test
    public void customMultimapTakesFreshCollectionsAndViewsShowItsContent() {
        // Each key's values come from TreeSet::new, so the values under a key are sorted and a
        // repeated value is refused.
        CustomMultimap multimap = new CustomMultimap(new LinkedHashMap<>(), TreeSet::new);
        multimap.put("k", 2);
        multimap.put("k", 1);
        // put returns false when the value is already present under the key.
        assertFalse(multimap.put("k", 1));
        multimap.put("j", 3);
        assertEquals(new TreeSet<>(Arrays.asList(1, 2)), multimap.asMap().get("k"));
        // Different keys get distinct collections from the factory rather than one shared
        // instance.
        assertNotSame(multimap.asMap().get("k"), multimap.asMap().get("j"));
        assertEquals(new HashSet<>(Arrays.asList("k", "j")), multimap.keySet());
        // Values are listed key by key in the LinkedHashMap's insertion order: k's sorted 1 and 2,
        // then j's 3.
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(new MultimapValues(multimap)));

        SmallArrayMap owner = new SmallArrayMap();
        owner.put("x", 1);
        owner.put("y", 2);
        // Putting x again replaces its value without adding a second key, so the iterator yields
        // only x and y.
        owner.put("x", 3);
        SmallArrayMapKeyIterator keys = new SmallArrayMapKeyIterator(owner);
        assertEquals("x", keys.next());
        assertEquals("y", keys.next());
        assertFalse(keys.hasNext());
    }

    @Test
    public void naturalOrderingComparesAndReverses() {
        NaturalOrdering natural = NaturalOrdering.INSTANCE;
        assertTrue(natural.compare("a", "b") < 0);
        assertEquals("Ordering.natural()", natural.toString());
        // Null and non-Comparable arguments throw instead of being ordered.
        assertThrows(NullPointerException.class, () -> natural.compare(1, null));
        assertThrows(ClassCastException.class, () -> natural.compare(new Object(), 1));
        assertSame(ReverseOrdering.REVERSE_NATURAL, natural.reverse());
        assertTrue(natural.reverse().compare("a", "b") > 0);
        // Reversing twice gives back the natural instance itself, not a wrapper.
        assertSame(natural, natural.reverse().reverse());
    }

    @Test
    public void collectionHelperReturnsValuesForKeyIncludingNull() {
        ArrayListMultimap<Object, String> values = ArrayListMultimap.create();
        values.put(null, "none");
        values.put("k", "v");
        values.put("k", "w");
        // A null key is looked up like any other key.
        assertEquals(Arrays.asList("none"), CollectionHelper.getCollection(values, null));
        assertEquals(Arrays.asList("v", "w"), CollectionHelper.getCollection(values, "k"));
    }
}
