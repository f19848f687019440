/*
 * Checks how AdNetworkPicker chooses a network per ad format from static preferences: a master
 * switch, each network's open and per-format display switches, per-format weights, and
 * interstitial load counts against limits. Preferences and MyApplication's load counters are
 * static, so each test sets the switches it relies on.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.MyApplication.AdNetwork;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkPickerTest {

    /**
     * Shorthand that calls each given setter with true.
     */
    @SafeVarargs
    private static void on(Consumer<Boolean>... switches) {
        for (Consumer<Boolean> s : switches) s.accept(true);
    }

    @Test
    public void nothingWithoutMasterSwitchOrQualifyingNetwork() {
        // Every switch for the one network is on except the master switch, so all five formats
        // give ADS_NONE.
        on(AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayBanner, AppPreferences::setGlDisplayInterstitial,
                AppPreferences::setGlDisplayNative, AppPreferences::setGlDisplayNativeSingle, AppPreferences::setGlDisplayReward);
        for (AdNetwork picked : new AdNetwork[]{AdNetworkPicker.pickBannerNetwork(), AdNetworkPicker.pickInterstitialNetwork(), AdNetworkPicker.pickNativeSingleNetwork(), AdNetworkPicker.pickNativeNetwork(), AdNetworkPicker.pickRewardNetwork()}) {
            assertEquals(AdNetwork.ADS_NONE, picked);
        }
        // The reverse also fails: master on but the network's own open switch off.
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(false);
        assertEquals(AdNetwork.ADS_NONE, AdNetworkPicker.pickBannerNetwork());
    }

    @Test
    public void singleQualifyingNetworkAlwaysWins() {
        on(AppPreferences::setAdOpen, AppPreferences::setMxAdOpen, AppPreferences::setMxDisplayBanner,
                AppPreferences::setUntAdOpen, AppPreferences::setUntDisplayNativeSingle);
        // Weight 0 does not shut out a lone candidate; with one qualifying network it wins every
        // draw.
        AppPreferences.setMxBannerPer(0);
        // Repeated because the pick is random; a single miss would show a lone candidate can lose.
        for (int i = 0; i < 20; i++) {
            assertEquals(AdNetwork.ADS_MX, AdNetworkPicker.pickBannerNetwork());
            assertEquals(AdNetwork.ADS_UNT, AdNetworkPicker.pickNativeSingleNetwork());
        }
        // The list's native ads come from Google, Audience Network or MAX only.
        assertEquals(AdNetwork.ADS_NONE, AdNetworkPicker.pickNativeNetwork());
    }

    @Test
    public void weightedDrawFollowsWeights() {
        on(AppPreferences::setAdOpen, AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayBanner, AppPreferences::setFbAdOpen,
                AppPreferences::setFbDisplayBanner, AppPreferences::setIsAdOpen, AppPreferences::setIsDisplayBanner);
        AppPreferences.setGlBannerPer(3);
        AppPreferences.setFbBannerPer(1);
        // Weights 3, 1 and 0: the zero-weight network never appears though switched on, and
        // ADS_GL's expected share is 3 / (3 + 1), about 3000 of 4000 draws; the bounds allow for
        // chance.
        AppPreferences.setIsBannerPer(0);
        int google = 0;
        for (int i = 0; i < 4000; i++) {
            AdNetwork picked = AdNetworkPicker.pickBannerNetwork();
            assertTrue(picked == AdNetwork.ADS_GL || picked == AdNetwork.ADS_FB);
            if (picked == AdNetwork.ADS_GL) google++;
        }
        assertTrue("Google share " + google, google > 2800 && google < 3200);
    }

    @Test
    public void interstitialDropsNetworkAtItsLimit() {
        on(AppPreferences::setAdOpen, AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayInterstitial,
                AppPreferences::setIsAdOpen, AppPreferences::setIsDisplayInterstitial);
        // ADS_GL may load twice; with one load it still qualifies and is picked.
        AppPreferences.setGlInterstitialCount(2);
        AppPreferences.setIsInterstitialPer(0);
        MyApplication.glInterstitialLoads = 1;
        MyApplication.isInterstitialLoads = 1;
        assertEquals(AdNetwork.ADS_GL, AdNetworkPicker.pickInterstitialNetwork());
        MyApplication.glInterstitialLoads = 2;
        // At two loads ADS_GL hits its limit, and isInterstitialLoads of 1 keeps ADS_IS out as
        // well.
        assertEquals(AdNetwork.ADS_NONE, AdNetworkPicker.pickInterstitialNetwork());
        // Only resetting isInterstitialLoads to 0 lets ADS_IS back in.
        MyApplication.isInterstitialLoads = 0;
        assertEquals(AdNetwork.ADS_IS, AdNetworkPicker.pickInterstitialNetwork());
        // Restores the static counter so later tests start from zero loads.
        MyApplication.glInterstitialLoads = 0;
    }

    @Test
    public void rewardPrefersRewardedAndFallsBackOnlyWithWeight() {
        on(AppPreferences::setAdOpen, AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayReward, AppPreferences::setGlDisplayInterstitial);
        // With reward display on, ADS_GL_REWARDS wins even at weight 0.
        AppPreferences.setGlRewardPer(0);
        assertEquals(AdNetwork.ADS_GL_REWARDS, AdNetworkPicker.pickRewardNetwork());
        // Reward display off: the interstitial fallback ADS_GL is used only once the reward weight
        // is above 0.
        AppPreferences.setGlDisplayReward(false);
        assertEquals(AdNetwork.ADS_NONE, AdNetworkPicker.pickRewardNetwork());
        AppPreferences.setGlRewardPer(2);
        assertEquals(AdNetwork.ADS_GL, AdNetworkPicker.pickRewardNetwork());
    }
}
