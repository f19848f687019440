package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.MyApplication.AdNetwork;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class n1Test {

    @SafeVarargs
    private static void on(Consumer<Boolean>... switches) {
        for (Consumer<Boolean> s : switches) s.accept(true);
    }

    @Test
    public void nothingWithoutMasterSwitchOrQualifyingNetwork() {
        on(AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayBanner, AppPreferences::setGlDisplayInterstitial,
                AppPreferences::setGlDisplayNative, AppPreferences::setGlDisplayNativeSingle, AppPreferences::setGlDisplayReward);
        for (AdNetwork picked : new AdNetwork[]{n1.a(), n1.b(), n1.c(), n1.d(), n1.e()}) {
            assertEquals(AdNetwork.ADS_NONE, picked);
        }
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(false);
        assertEquals(AdNetwork.ADS_NONE, n1.a());
    }

    @Test
    public void singleQualifyingNetworkAlwaysWins() {
        on(AppPreferences::setAdOpen, AppPreferences::setMxAdOpen, AppPreferences::setMxDisplayBanner,
                AppPreferences::setUntAdOpen, AppPreferences::setUntDisplayNativeSingle);
        AppPreferences.setMxBannerPer(0);
        for (int i = 0; i < 20; i++) {
            assertEquals(AdNetwork.ADS_MX, n1.a());
            assertEquals(AdNetwork.ADS_UNT, n1.c());
        }
        // The list's native ads come from Google, Audience Network or MAX only.
        assertEquals(AdNetwork.ADS_NONE, n1.d());
    }

    @Test
    public void weightedDrawFollowsWeights() {
        on(AppPreferences::setAdOpen, AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayBanner, AppPreferences::setFbAdOpen,
                AppPreferences::setFbDisplayBanner, AppPreferences::setIsAdOpen, AppPreferences::setIsDisplayBanner);
        AppPreferences.setGlBannerPer(3);
        AppPreferences.setFbBannerPer(1);
        AppPreferences.setIsBannerPer(0);
        int google = 0;
        for (int i = 0; i < 4000; i++) {
            AdNetwork picked = n1.a();
            assertTrue(picked == AdNetwork.ADS_GL || picked == AdNetwork.ADS_FB);
            if (picked == AdNetwork.ADS_GL) google++;
        }
        assertTrue("Google share " + google, google > 2800 && google < 3200);
    }

    @Test
    public void interstitialDropsNetworkAtItsLimit() {
        on(AppPreferences::setAdOpen, AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayInterstitial,
                AppPreferences::setIsAdOpen, AppPreferences::setIsDisplayInterstitial);
        AppPreferences.setGlInterstitialCount(2);
        AppPreferences.setIsInterstitialPer(0);
        MyApplication.interstitialCount = 1;
        MyApplication.splashCount = 1;
        assertEquals(AdNetwork.ADS_GL, n1.b());
        MyApplication.interstitialCount = 2;
        assertEquals(AdNetwork.ADS_NONE, n1.b());
        MyApplication.splashCount = 0;
        assertEquals(AdNetwork.ADS_IS, n1.b());
        MyApplication.interstitialCount = 0;
    }

    @Test
    public void rewardPrefersRewardedAndFallsBackOnlyWithWeight() {
        on(AppPreferences::setAdOpen, AppPreferences::setGlAdOpen, AppPreferences::setGlDisplayReward, AppPreferences::setGlDisplayInterstitial);
        AppPreferences.setGlRewardPer(0);
        assertEquals(AdNetwork.ADS_GL_REWARDS, n1.e());
        AppPreferences.setGlDisplayReward(false);
        assertEquals(AdNetwork.ADS_NONE, n1.e());
        AppPreferences.setGlRewardPer(2);
        assertEquals(AdNetwork.ADS_GL, n1.e());
    }
}
