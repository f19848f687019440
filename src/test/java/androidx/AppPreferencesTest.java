/*
 * Checks that AppPreferences stores the store list under StoreList as a JSON array string and
 * reads it back. It also checks that the getter falls back to two default package names when
 * nothing, or an empty list, is stored.
 */
package androidx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private static final List<String> defaults = Arrays.asList("com.android.vending", "com.google.android.feedback");

    @Test
    public void storeListRoundTripsAndFallsBackToDefaults() {
        // Before any set, the getter returns the defaults.
        assertEquals(defaults, AppPreferences.getStoreList());
        AppPreferences.setStoreList(Arrays.asList("com.amazon.venezia", "com.sec.android.app.samsungapps"));
        assertEquals("[\"com.amazon.venezia\",\"com.sec.android.app.samsungapps\"]", MyApplication.prefs.getString("StoreList", ""));
        assertEquals(Arrays.asList("com.amazon.venezia", "com.sec.android.app.samsungapps"), AppPreferences.getStoreList());
        // An empty list counts as unset, so reading back gives the defaults rather than an empty
        // list.
        AppPreferences.setStoreList(new ArrayList<>());
        assertEquals(defaults, AppPreferences.getStoreList());
    }
}
