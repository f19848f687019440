package androidx;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CollectionsTest {
    @Test
    public void l06BuildsImmutableSets() {
        assertSame(x16.j, new l06(4).h());
        m06 one = new l06(4).f("a").f("a").h();
        assertTrue(one instanceof e26);
        assertEquals(Collections.singleton("a"), one);
        m06 set = new l06(4).f("c").g(Arrays.asList("a", "c", "b")).h();
        assertTrue(set instanceof x16);
        assertEquals(Arrays.asList("c", "a", "b"), new ArrayList<>(set));
        assertTrue(set.contains("b"));
        assertFalse(set.contains("d"));
        assertEquals(new HashSet<>(set).hashCode(), set.hashCode());
        assertThrows(NullPointerException.class, () -> new l06(2).f(null));
    }

    @Test
    public void l06KeepsBuiltSetsAndDropsDuplicatesOnceItsTableIsGone() {
        l06 builder = new l06(2).f("a").f("b");
        m06 first = builder.h();
        m06 second = builder.f("c").f("a").h();
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(first));
        assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(second));
    }

    @Test
    public void l16TakesFreshCollectionsAndViewsShowItsContent() {
        l16 multimap = new l16(new LinkedHashMap<>(), TreeSet::new);
        multimap.put("k", 2);
        multimap.put("k", 1);
        assertFalse(multimap.put("k", 1));
        multimap.put("j", 3);
        assertEquals(new TreeSet<>(Arrays.asList(1, 2)), multimap.a().get("k"));
        assertNotSame(multimap.a().get("k"), multimap.a().get("j"));
        assertEquals(new HashSet<>(Arrays.asList("k", "j")), multimap.keySet());
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(new ky5(multimap)));

        qz5 owner = new qz5();
        owner.put("x", 1);
        owner.put("y", 2);
        owner.put("x", 3);
        kz5 keys = new kz5(owner);
        assertEquals("x", keys.next());
        assertEquals("y", keys.next());
        assertFalse(keys.hasNext());
    }

    @Test
    public void naturalOrderingComparesAndReverses() {
        NaturalOrdering natural = NaturalOrdering.b;
        assertTrue(natural.compare("a", "b") < 0);
        assertEquals("Ordering.natural()", natural.toString());
        assertThrows(NullPointerException.class, () -> natural.compare(1, null));
        assertThrows(ClassCastException.class, () -> natural.compare(new Object(), 1));
        assertSame(y16.b, natural.a());
        assertTrue(natural.a().compare("a", "b") > 0);
        assertSame(natural, natural.a().a());
    }

    @Test
    public void collectionHelperReturnsValuesForKeyIncludingNull() {
        Map<Object, List<String>> values = new HashMap<>();
        values.put(null, Arrays.asList("none"));
        values.put("k", Arrays.asList("v", "w"));
        assertEquals(Arrays.asList("none"), CollectionHelper.getCollection(values::get, null));
        assertEquals(Arrays.asList("v", "w"), CollectionHelper.getCollection(values::get, "k"));
    }
}
