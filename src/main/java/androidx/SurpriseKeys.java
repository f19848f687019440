/*
 * Supplies the extra key that names the surprise screen's mode.
 */
package androidx;

/**
 * Extras of the surprise screen. The event travels under IntentKeys.rewardConfigKey().
 */
public class SurpriseKeys {
    public static String keyMode() { return "mode"; }
}
