// Stand-in for Audience Network: AdSettings, settings of the ad service.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    private AdSettings() {
    }

    /**
     * The stand-in serves the same plain ads to every device, so test devices change nothing.
     */
    public static void addTestDevices(Collection<String> deviceIds) {
    }
}
