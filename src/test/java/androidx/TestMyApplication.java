/*
 * Keeps one SharedPreferences object per file name for the whole test JVM and wipes all of them
 * whenever a new application attaches.
 */
package androidx;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric starts this in place of MyApplication (its name with the Test prefix). On a device
 * the two preference files are opened once per process, and AppPreferences keeps the editor of
 * the first one; Robolectric opens new ones for every test. Here every test gets the same objects
 * back, emptied when the app is made, so reads and writes meet as on a device.
 */
public class TestMyApplication extends MyApplication {
    /**
     * Static, so the cache outlives each test's application instance.
     */
    private static final Map<String, SharedPreferences> files = new HashMap<>();

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences prefs = files.get(name);
        if (prefs == null) {
            // The mode matters only on the first open of a name; later calls get the cached object
            // whatever mode they pass.
            prefs = super.getSharedPreferences(name, mode);
            files.put(name, prefs);
        }
        return prefs;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (SharedPreferences prefs : files.values()) {
            // commit, not apply, so the files are already empty before any test code reads them.
            prefs.edit().clear().commit();
        }
    }
}
