/*
 * Collects small checks on shared helpers: Preconditions messages and range checks, and
 * LimitedInputStream's remaining count. It also covers Version equality and hashing, UriFlagSet's
 * uniqueness per uri and flag pair, and KeyFactoryProvider's choice of security provider.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameworkPiecesTest {

    @Test
    public void preconditionsNameTheNullKeyFirstAndRefuseNegativeCounts() {
        // With both arguments null the message names the key, so the key is checked before the
        // value.
        assertTrue(assertThrows(NullPointerException.class, () -> Preconditions.checkEntry(null, null))
                .getMessage().startsWith("null key"));
        assertTrue(assertThrows(NullPointerException.class, () -> Preconditions.checkEntry("k", null))
                .getMessage().startsWith("null value"));
        Preconditions.checkEntry("k", "v");
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNonNegative(-1, "count"));
        // Zero passes and is returned as is; only negatives are refused.
        assertEquals(0, Preconditions.checkNonNegative(0, "count"));
    }

    @Test
    public void limitedInputStreamCountsWhatIsRead() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3}), 10);
        in.read();
        // One byte read from a limit of 10 leaves 9.
        assertEquals(9, in.remaining());
        // Only two bytes remain in the source, so the bulk read returns 2, although 8 were asked
        // for and the limit allows more.
        assertEquals(2, in.read(new byte[8], 0, 8));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[8], 0, 8));
        // Reads at end of stream return -1 and do not lower the count, so 10 minus the 3 bytes
        // actually read leaves 7.
        assertEquals(7, in.remaining());
    }

    @Test
    public void versionComparesAllThreeParts() {
        assertEquals(2, new Version(2, 5, 1).major);
        assertNotEquals(new Version(3, 1, 2), new Version(0, 1, 2));
        // Hash codes differ when only the major part differs, so the major part takes part in the
        // hash.
        assertNotEquals(new Version(3, 1, 2).hashCode(), new Version(0, 1, 2).hashCode());
        assertEquals(new Version(3, 1, 2).hashCode(), new Version(3, 1, 2).hashCode());
        assertNotEquals(new Version(0, 1, 2), new Version(0, 1, 3));
        assertNotEquals(Version.ZERO, new Version(5, 0, 0));
        // The converter field holds the DefaultCodec singleton.
        assertSame(DefaultCodec.INSTANCE, Version.converter);
    }

    @Test
    public void uriFlagSetKeepsOneEntryPerPair() {
        Uri uri = Uri.parse("content://a/b");
        UriFlagSet set = new UriFlagSet();
        set.addUri(uri, true);
        // A separately parsed, equal Uri counts as the same entry.
        set.addUri(Uri.parse("content://a/b"), true);
        assertEquals(1, set.getSize());
        // The same uri with the other flag is a new entry.
        set.addUri(uri, false);
        assertEquals(2, set.getSize());
        UriFlagSet other = new UriFlagSet();
        other.addUri(uri, false);
        assertNotEquals(set, other);
        other.addUri(uri, true);
        // Equality does not depend on insertion order, since both sets now hold the same two
        // pairs.
        assertEquals(set, other);
    }

    @Test
    public void keyFactoryProviderUsesTheGivenProviderOrTheDefault() throws Exception {
        KeyFactoryProvider provider = new KeyFactoryProvider();
        // A null provider still yields an RSA KeyFactory.
        assertEquals("RSA", ((KeyFactory) provider.createKeyFactory("RSA", null)).getAlgorithm());
        // Any installed EC provider works here; the test only needs the result to come from the
        // provider that was passed.
        KeyFactory given = (KeyFactory) provider.createKeyFactory("EC", Security.getProviders("KeyFactory.EC")[0]);
        assertSame(Security.getProviders("KeyFactory.EC")[0], given.getProvider());
    }
}
