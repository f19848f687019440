package androidx;

/**
 * Extras of the surprise screen. The event travels under the key SurpriseActivity reads.
 */
public class SurpriseKeys {
    public static String keyMode() { return "mode"; }
    public static String keyEvent() { return IntentKeys.rewardConfigKey(); }
}
