/*
 * Static helpers for install and app facts. appVersion reads MyApplication.appContext, so that
 * context must be set before it is called.
 */
package androidx;

import android.content.pm.PackageManager;

import java.util.UUID;

public class DeviceInfo {

    /** A new random id for this install; MyApplication keeps the first one. */
    public static String newInstallId() {
        // Every call returns a different random UUID, so only the stored first value identifies
        // the install.
        return UUID.randomUUID().toString();
    }

    /** The app's version code, or 0 when the package manager does not know the app. */
    public static long appVersion() {
        try {
            return MyApplication.appContext.getPackageManager().getPackageInfo(MyApplication.appContext.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
