// Stand-in for SafeDK: DexBridge, its start-up hook; the stand-in has nothing to hook, so start-up runs on.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
