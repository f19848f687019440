package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.MyApplication.AdNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class n1Test {

    @Test
    public void nothingWithoutMasterSwitchOrQualifyingNetwork() {
        AppPreferences.setGlAdOpen(true);
        AppPreferences.setGlDisplayBanner(true);
        AppPreferences.setGlDisplayInterstitial(true);
        AppPreferences.setGlDisplayNative(true);
        AppPreferences.setGlDisplayNativeSingle(true);
        AppPreferences.setGlDisplayReward(true);
        AppPreferences.setAdOpen(false);
        assertEquals(AdNetwork.ADS_NONE, n1.a());
        assertEquals(AdNetwork.ADS_NONE, n1.b());
        assertEquals(AdNetwork.ADS_NONE, n1.c());
        assertEquals(AdNetwork.ADS_NONE, n1.d());
        assertEquals(AdNetwork.ADS_NONE, n1.e());
        // With the switch on, a network whose own switch is off never qualifies.
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(false);
        assertEquals(AdNetwork.ADS_NONE, n1.a());
    }

    @Test
    public void singleQualifyingNetworkAlwaysWins() {
        AppPreferences.setAdOpen(true);
        AppPreferences.setMxAdOpen(true);
        AppPreferences.setMxDisplayBanner(true);
        AppPreferences.setMxBannerPer(0);
        AppPreferences.setUntAdOpen(true);
        AppPreferences.setUntDisplayNativeSingle(true);
        for (int i = 0; i < 20; i++) {
            assertEquals(AdNetwork.ADS_MX, n1.a());
            assertEquals(AdNetwork.ADS_UNT, n1.c());
        }
        // The list's native ads come from Google, Audience Network or MAX only.
        assertEquals(AdNetwork.ADS_NONE, n1.d());
    }

    @Test
    public void weightedDrawFollowsWeights() {
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(true);
        AppPreferences.setGlDisplayBanner(true);
        AppPreferences.setGlBannerPer(3);
        AppPreferences.setFbAdOpen(true);
        AppPreferences.setFbDisplayBanner(true);
        AppPreferences.setFbBannerPer(1);
        AppPreferences.setIsAdOpen(true);
        AppPreferences.setIsDisplayBanner(true);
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
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(true);
        AppPreferences.setGlDisplayInterstitial(true);
        AppPreferences.setGlInterstitialCount(2);
        AppPreferences.setIsAdOpen(true);
        AppPreferences.setIsDisplayInterstitial(true);
        AppPreferences.setIsInterstitialCount(1);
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
        AppPreferences.setAdOpen(true);
        AppPreferences.setGlAdOpen(true);
        AppPreferences.setGlDisplayReward(true);
        AppPreferences.setGlDisplayInterstitial(true);
        AppPreferences.setGlRewardPer(0);
        assertEquals(AdNetwork.ADS_GL_REWARDS, n1.e());
        AppPreferences.setGlDisplayReward(false);
        assertEquals(AdNetwork.ADS_NONE, n1.e());
        AppPreferences.setGlRewardPer(2);
        assertEquals(AdNetwork.ADS_GL, n1.e());
    }
}
