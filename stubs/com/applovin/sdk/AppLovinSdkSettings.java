// Stand-in for AppLovin: AppLovinSdkSettings, settings of the ad service.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    /**
     * The stand-in logs only what it shows, so verbosity changes nothing.
     */
    public void setVerboseLogging(boolean verboseLogging) {
    }
}
