/*
 * Chooses which ad network serves the next banner, interstitial, native, reward or surprise ad.
 * Each static method builds its candidates from per-network on and display flags, read from
 * AppPreferences or, for the surprise pick, from a RewardConfig. Weights go into a map and the
 * same candidates into a list. With at least two candidates and a positive total, the method draws
 * by weight; otherwise it picks uniformly from the list. The class keeps no state of its own, and
 * only the interstitial pick also reads load counters held in MyApplication.
 */
package androidx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Picks one ad network per ad format. Every method returns ADS_NONE when the master check fails or
 * no network qualifies.
 */
public class AdNetworkPicker {

    /**
     * The candidates are GL, FB, MX, UNT and IS. Each is added only when both its network flag and
     * its banner flag are on, and it carries its banner weight.
     */
    public static MyApplication.AdNetwork pickBannerNetwork(){
        // Stays ADS_NONE unless a candidate is actually picked below.
        MyApplication.AdNetwork watchNetwork = MyApplication.AdNetwork.ADS_NONE;

        // Sum of the candidates' weights. It is the denominator of every threshold below, and
        // together with the map size it decides whether the weighted draw is used.
        double totalWeight = 0;

        // When AppPreferences.getAdOpen() is false, nothing is considered and the result is ADS_NONE.
        if (AppPreferences.getAdOpen()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.AdNetwork, Integer> adsList = new HashMap<>();
            // adsList maps each candidate to its weight for the weighted pick. list holds the same
            // candidates in insertion order for the uniform fallback. Each network is added at
            // most once, so no map entry is overwritten.
            List<MyApplication.AdNetwork> list = new ArrayList<>();

            if (AppPreferences.getGlAdOpen() && AppPreferences.getGlDisplayBanner()){
                // The map value is the weight used in the draw. The same getter feeds totalWeight
                // two lines below, so the total equals the sum of the map values as long as the
                // getter returns the same number on each call.
                adsList.put(MyApplication.AdNetwork.ADS_GL, AppPreferences.getGlBannerPer());
                // The list keeps the fixed order GL, FB, MX, UNT, IS, so in the uniform fallback
                // index 0 is always the first enabled network in that order.
                list.add(MyApplication.AdNetwork.ADS_GL);
                totalWeight += AppPreferences.getGlBannerPer();
                new StringBuilder().append("BANNER ADS = GL : ").append(AppPreferences.getGlBannerPer());
            }

            if (AppPreferences.getFbAdOpen() && AppPreferences.getFbDisplayBanner()){
                adsList.put(MyApplication.AdNetwork.ADS_FB, AppPreferences.getFbBannerPer());
                list.add(MyApplication.AdNetwork.ADS_FB);
                totalWeight += AppPreferences.getFbBannerPer();
                new StringBuilder().append("BANNER ADS = FB : ").append(AppPreferences.getFbBannerPer());
            }

            if (AppPreferences.getMxAdOpen() && AppPreferences.getMxDisplayBanner()){
                adsList.put(MyApplication.AdNetwork.ADS_MX, AppPreferences.getMxBannerPer());
                list.add(MyApplication.AdNetwork.ADS_MX);
                totalWeight += AppPreferences.getMxBannerPer();
                new StringBuilder().append("BANNER ADS = MX : ").append(AppPreferences.getMxBannerPer());
            }

            if (AppPreferences.getUntAdOpen() && AppPreferences.getUntDisplayBanner()){
                adsList.put(MyApplication.AdNetwork.ADS_UNT, AppPreferences.getUntBannerPer());
                list.add(MyApplication.AdNetwork.ADS_UNT);
                totalWeight += AppPreferences.getUntBannerPer();
                new StringBuilder().append("BANNER ADS = UNT : ").append(AppPreferences.getUntBannerPer());
            }

            // IS is the last network checked. After this block the map and the list hold the same
            // networks, which the uniform fallback relies on.
            if (AppPreferences.getIsAdOpen() && AppPreferences.getIsDisplayBanner()){
                adsList.put(MyApplication.AdNetwork.ADS_IS, AppPreferences.getIsBannerPer());
                list.add(MyApplication.AdNetwork.ADS_IS);
                totalWeight += AppPreferences.getIsBannerPer();
                new StringBuilder().append("BANNER ADS = IS : ").append(AppPreferences.getIsBannerPer());
            }

            new StringBuilder().append("TOTAL WEIGHT = ").append(totalWeight);
            new StringBuilder().append("LIST SIZE = ").append(adsList.size());

            // PICKING ADS
            if (adsList.size() > 0){

                // A weighted draw needs at least two candidates and a positive total. With a
                // single candidate, nextInt(1) returns 0, so that one is chosen whatever its
                // weight. When all weights are zero, the choice is uniform over list.
                if (totalWeight > 0 && adsList.size() >= 2) {

                    // A value in [0, 1) compared against running fractions of the total. For
                    // example, weights MX=2, UNT=2 and IS=6 visited in that order give fractions
                    // 0.2, 0.4 and 1.0, so 0.35 picks UNT.
                    double random = Math.random();
                    // Running sum of the weights visited so far. Divided by totalWeight, it
                    // becomes the upper edge of the current entry's slice.
                    double cumulativeProbability = 0.0;
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    // Iteration order of a HashMap is unspecified, but each entry still wins with
                    // probability weight/total. Example: GL=3 and FB=1 give a total of 4. If GL
                    // comes first, the thresholds are 0.75 and 1.0, so random=0.8 picks FB.
                    // Zero-weight entries never win here.
                    for (Map.Entry<MyApplication.AdNetwork, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        // Sums of int weights are exact in double, so the last threshold is
                        // exactly 1.0. Because Math.random() is below 1, an entry is always chosen
                        // when no weight is negative.
                        if (random < (cumulativeProbability/totalWeight)) {
                            // The first entry whose threshold exceeds random wins, and break keeps
                            // later entries from replacing it.
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    // A new Random is created on each call.
                    Random random = new Random();
                    // nextInt needs a positive bound. The list can't be empty here because it
                    // receives exactly the networks put in adsList, whose size was checked above.
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    // For example, GL and MX both at weight 0 give a totalWeight of 0, so this
                    // branch returns GL or MX with even odds.
                    watchNetwork = list.get(index);
                }

            }
        }

        // watchNetwork is never null: it starts as ADS_NONE and is replaced only by a map key or a
        // list element, so toString cannot throw NullPointerException here.
        new StringBuilder().append("BANNER ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Interstitial pick. Same rules as the banner pick, plus a per-network limit.
     */
    public static MyApplication.AdNetwork pickInterstitialNetwork(){
        // Works like the banner pick but uses the interstitial flags, weights and limits. The
        // MyApplication load counters are only read here and never increased.
        MyApplication.AdNetwork watchNetwork = MyApplication.AdNetwork.ADS_NONE;

        double totalWeight = 0;

        if (AppPreferences.getAdOpen()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.AdNetwork, Integer> adsList = new HashMap<>();
            List<MyApplication.AdNetwork> list = new ArrayList<>();

            // A network qualifies only while its MyApplication field is strictly below the
            // matching AppPreferences limit; once they are equal it drops out.
            if (AppPreferences.getGlAdOpen() && AppPreferences.getGlDisplayInterstitial() &&
                    MyApplication.glInterstitialLoads < AppPreferences.getGlInterstitialCount()){
                // For example, glInterstitialLoads of 2 with a limit of 3 keeps GL in with its
                // interstitial weight, while a limit of 0 keeps GL out from the start.
                adsList.put(MyApplication.AdNetwork.ADS_GL, AppPreferences.getGlInterstitialPer());
                list.add(MyApplication.AdNetwork.ADS_GL);
                totalWeight += AppPreferences.getGlInterstitialPer();
                new StringBuilder().append("INTERSTITIAL ADS = GL : ").append(AppPreferences.getGlInterstitialPer());
            }

            if (AppPreferences.getFbAdOpen() && AppPreferences.getFbDisplayInterstitial() &&
                    MyApplication.fbInterstitialLoads < AppPreferences.getFbInterstitialCount()){
                adsList.put(MyApplication.AdNetwork.ADS_FB, AppPreferences.getFbInterstitialPer());
                list.add(MyApplication.AdNetwork.ADS_FB);
                totalWeight += AppPreferences.getFbInterstitialPer();
                new StringBuilder().append("INTERSTITIAL ADS = FB : ").append(AppPreferences.getFbInterstitialPer());
            }

            if (AppPreferences.getMxAdOpen() && AppPreferences.getMxDisplayInterstitial() &&
                    MyApplication.mxInterstitialLoads < AppPreferences.getMxInterstitialCount()){
                adsList.put(MyApplication.AdNetwork.ADS_MX, AppPreferences.getMxInterstitialPer());
                list.add(MyApplication.AdNetwork.ADS_MX);
                totalWeight += AppPreferences.getMxInterstitialPer();
                new StringBuilder().append("INTERSTITIAL ADS = MX : ").append(AppPreferences.getMxInterstitialPer());
            }

            if (AppPreferences.getUntAdOpen() && AppPreferences.getUntDisplayInterstitial() &&
                    MyApplication.untInterstitialLoads < AppPreferences.getUntInterstitialCount()){
                adsList.put(MyApplication.AdNetwork.ADS_UNT, AppPreferences.getUntInterstitialPer());
                list.add(MyApplication.AdNetwork.ADS_UNT);
                totalWeight += AppPreferences.getUntInterstitialPer();
                new StringBuilder().append("INTERSTITIAL ADS = UNT : ").append(AppPreferences.getUntInterstitialPer());
            }

            if (AppPreferences.getIsAdOpen() && AppPreferences.getIsDisplayInterstitial() &&
                    MyApplication.isInterstitialLoads < AppPreferences.getIsInterstitialCount()){
                // Each of the five checks reads its own counter, so one network reaching its limit
                // leaves the others in the draw.
                adsList.put(MyApplication.AdNetwork.ADS_IS, AppPreferences.getIsInterstitialPer());
                list.add(MyApplication.AdNetwork.ADS_IS);
                totalWeight += AppPreferences.getIsInterstitialPer();
                new StringBuilder().append("INTERSTITIAL ADS = IS : ").append(AppPreferences.getIsInterstitialPer());
            }

            // PICKING ADS
            if (adsList.size() > 0){

                // Counters reaching their limits can shrink the field to one candidate, which then
                // goes through the uniform branch. For example, if only FB is still under its
                // limit, FB is returned whatever its weight.
                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    double cumulativeProbability = 0.0;
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    for (Map.Entry<MyApplication.AdNetwork, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        // For example, GL at weight 0 and FB at weight 5 give a total of 5. GL's
                        // threshold is 0, which no random value is below, so FB is always chosen.
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    Random random = new Random();
                    // Reached with a single candidate or a zero total. The list and adsList hold
                    // the same networks, so the bound is at least 1.
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("INTERSTITIAL ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Native single pick. The choice is uniform over up to five networks, and no weights are used.
     */
    public static MyApplication.AdNetwork pickNativeSingleNetwork(){
        // No weights or load limits apply here. Every network whose network flag and native-single
        // flag are both on gets an equal chance.
        MyApplication.AdNetwork watchNetwork = MyApplication.AdNetwork.ADS_NONE;

        if (AppPreferences.getAdOpen()){

            // ADDING NETWORK IN LIST
            List<MyApplication.AdNetwork> list = new ArrayList<>();

            if (AppPreferences.getGlAdOpen() && AppPreferences.getGlDisplayNativeSingle()){
                list.add(MyApplication.AdNetwork.ADS_GL);
            }

            if (AppPreferences.getFbAdOpen() && AppPreferences.getFbDisplayNativeSingle()){
                list.add(MyApplication.AdNetwork.ADS_FB);
            }

            if (AppPreferences.getMxAdOpen() && AppPreferences.getMxDisplayNativeSingle()){
                list.add(MyApplication.AdNetwork.ADS_MX);
            }

            if (AppPreferences.getUntAdOpen() && AppPreferences.getUntDisplayNativeSingle()){
                list.add(MyApplication.AdNetwork.ADS_UNT);
            }

            if (AppPreferences.getIsAdOpen() && AppPreferences.getIsDisplayNativeSingle()){
                list.add(MyApplication.AdNetwork.ADS_IS);
            }

            //PICKING ADS
            if (list.size() > 0){
                Random random = new Random();
                // Each candidate has probability 1/size. For example, with GL, MX and IS enabled
                // the indices run 0 to 2 at one in three each, and index 1 means MX because the
                // list follows the order of the checks above.
                int index = random.nextInt(list.size());
                new StringBuilder().append("RANDOM INDEX = ").append(index);
                watchNetwork = list.get(index);

            }
        }

        new StringBuilder().append("NATIVE SINGLE ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Native pick. Only GL, FB and MX are considered, and the choice is uniform.
     */
    public static MyApplication.AdNetwork pickNativeNetwork(){
        // Same uniform pick as pickNativeSingleNetwork, but it reads the native display flags and
        // never considers UNT or IS.
        MyApplication.AdNetwork watchNetwork = MyApplication.AdNetwork.ADS_NONE;

        if (AppPreferences.getAdOpen()){

            // ADDING NETWORK IN LIST
            List<MyApplication.AdNetwork> list = new ArrayList<>();

            if (AppPreferences.getGlAdOpen() && AppPreferences.getGlDisplayNative()){
                list.add(MyApplication.AdNetwork.ADS_GL);
            }

            if (AppPreferences.getFbAdOpen() && AppPreferences.getFbDisplayNative()){
                list.add(MyApplication.AdNetwork.ADS_FB);
            }

            if (AppPreferences.getMxAdOpen() && AppPreferences.getMxDisplayNative()){
                list.add(MyApplication.AdNetwork.ADS_MX);
            }

            //PICKING ADS
            if (list.size() > 0){
                Random random = new Random();
                // With one candidate the bound is 1 and index is always 0, so for example only FB
                // enabled always returns FB.
                int index = random.nextInt(list.size());
                new StringBuilder().append("RANDOM INDEX = ").append(index);
                watchNetwork = list.get(index);

            }
        }

        new StringBuilder().append("NATIVE ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Reward pick. For each network the rewards variant is preferred. The interstitial variant is
     * used only when rewards is off and the shared weight is above zero, so at most one variant
     * per network is added.
     */
    public static MyApplication.AdNetwork pickRewardNetwork(){
        // Every weight here comes from a network's reward weight getter, for both its rewards
        // variant and its interstitial variant.
        MyApplication.AdNetwork watchNetwork = MyApplication.AdNetwork.ADS_NONE;

        double totalWeight = 0;

        if (AppPreferences.getAdOpen()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.AdNetwork, Integer> adsList = new HashMap<>();
            List<MyApplication.AdNetwork> list = new ArrayList<>();

            // For example, with GL's reward flag off, its interstitial flag on and reward weight
            // 4, ADS_GL enters with weight 4. With reward weight 0, GL is left out entirely.
            if (AppPreferences.getGlAdOpen() && AppPreferences.getGlDisplayReward()){
                // The rewards variant is added even when its weight is 0, so in the weighted
                // branch it can sit in the map without ever being chosen.
                adsList.put(MyApplication.AdNetwork.ADS_GL_REWARDS, AppPreferences.getGlRewardPer());
                list.add(MyApplication.AdNetwork.ADS_GL_REWARDS);
                totalWeight += AppPreferences.getGlRewardPer();
                new StringBuilder().append("REWARD VIDEO ADS = GL_REWARDS : ").append(AppPreferences.getGlRewardPer());
            }else if (AppPreferences.getGlAdOpen() && AppPreferences.getGlDisplayInterstitial() &&
                   AppPreferences.getGlRewardPer() > 0){
                // Uses the same weight getter as the rewards variant.
                adsList.put(MyApplication.AdNetwork.ADS_GL, AppPreferences.getGlRewardPer());
                list.add(MyApplication.AdNetwork.ADS_GL);
                totalWeight += AppPreferences.getGlRewardPer();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = GL : ").append(AppPreferences.getGlRewardPer());
            }

            // FB, MX, UNT and IS follow the same pattern as GL, each with its own flags and reward
            // weight.
            if (AppPreferences.getFbAdOpen() && AppPreferences.getFbDisplayReward()){
                adsList.put(MyApplication.AdNetwork.ADS_FB_REWARDS, AppPreferences.getFbRewardPer());
                list.add(MyApplication.AdNetwork.ADS_FB_REWARDS);
                totalWeight += AppPreferences.getFbRewardPer();
                new StringBuilder().append("REWARD VIDEO ADS = FB_REWARDS : ").append(AppPreferences.getFbRewardPer());
            }else if (AppPreferences.getFbAdOpen() && AppPreferences.getFbDisplayInterstitial() &&
                   AppPreferences.getFbRewardPer() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_FB, AppPreferences.getFbRewardPer());
                list.add(MyApplication.AdNetwork.ADS_FB);
                totalWeight += AppPreferences.getFbRewardPer();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = FB : ").append(AppPreferences.getFbRewardPer());
            }

            if (AppPreferences.getMxAdOpen() && AppPreferences.getMxDisplayReward()){
                adsList.put(MyApplication.AdNetwork.ADS_MX_REWARDS, AppPreferences.getMxRewardPer());
                list.add(MyApplication.AdNetwork.ADS_MX_REWARDS);
                totalWeight += AppPreferences.getMxRewardPer();
                new StringBuilder().append("REWARD VIDEO ADS = MX_REWARDS : ").append(AppPreferences.getMxRewardPer());
            }else if (AppPreferences.getMxAdOpen() && AppPreferences.getMxDisplayInterstitial() &&
                   AppPreferences.getMxRewardPer() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_MX, AppPreferences.getMxRewardPer());
                list.add(MyApplication.AdNetwork.ADS_MX);
                totalWeight += AppPreferences.getMxRewardPer();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = MX : ").append(AppPreferences.getMxRewardPer());
            }

            if (AppPreferences.getUntAdOpen() && AppPreferences.getUntDisplayReward()){
                adsList.put(MyApplication.AdNetwork.ADS_UNT_REWARDS, AppPreferences.getUntRewardPer());
                list.add(MyApplication.AdNetwork.ADS_UNT_REWARDS);
                totalWeight += AppPreferences.getUntRewardPer();
                new StringBuilder().append("REWARD VIDEO ADS = UNT_REWARDS : ").append(AppPreferences.getUntRewardPer());
            }else if (AppPreferences.getUntAdOpen() && AppPreferences.getUntDisplayInterstitial() &&
                   AppPreferences.getUntRewardPer() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_UNT, AppPreferences.getUntRewardPer());
                list.add(MyApplication.AdNetwork.ADS_UNT);
                totalWeight += AppPreferences.getUntRewardPer();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = UNT : ").append(AppPreferences.getUntRewardPer());
            }

            if (AppPreferences.getIsAdOpen() && AppPreferences.getIsDisplayReward()){
                adsList.put(MyApplication.AdNetwork.ADS_IS_REWARDS, AppPreferences.getIsRewardPer());
                list.add(MyApplication.AdNetwork.ADS_IS_REWARDS);
                totalWeight += AppPreferences.getIsRewardPer();
                new StringBuilder().append("REWARD VIDEO ADS = IS_REWARDS : ").append(AppPreferences.getIsRewardPer());
            }else if (AppPreferences.getIsAdOpen() && AppPreferences.getIsDisplayInterstitial() &&
                   AppPreferences.getIsRewardPer() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_IS, AppPreferences.getIsRewardPer());
                list.add(MyApplication.AdNetwork.ADS_IS);
                totalWeight += AppPreferences.getIsRewardPer();
                new StringBuilder().append("REWARD INTERSTITIAL ADS = IS : ").append(AppPreferences.getIsRewardPer());
            }

            // PICKING ADS
            if (adsList.size() > 0){

                // For example, ADS_GL_REWARDS at weight 0 and ADS_FB at weight 2 give a total of 2
                // with two entries. The weighted draw runs and always returns ADS_FB.
                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    double cumulativeProbability = 0.0;
                    for (Map.Entry<MyApplication.AdNetwork, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    Random random = new Random();
                    // For example, a lone rewards candidate with weight 0 leaves totalWeight at 0
                    // and is still returned here, because the uniform pick ignores weights.
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("REWARD ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

    /**
     * Surprise pick from rewardConfig, which must not be null. It follows the same rules as the
     * reward pick but reads flags and weights from rewardConfig, and IS is never considered.
     */
    public static MyApplication.AdNetwork pickSurpriseNetwork(RewardConfig rewardConfig){
        // Only the four networks in rewardConfig are read and AppPreferences is not consulted, so
        // the master ad switch has no effect on this pick.
        MyApplication.AdNetwork watchNetwork = MyApplication.AdNetwork.ADS_NONE;

        double totalWeight = 0;

        // If all four networks are off in rewardConfig, the result is ADS_NONE.
        if (rewardConfig.getGoogleAds().isEnabled() || rewardConfig.getFacebookAds().isEnabled() ||
                rewardConfig.getMaxAds().isEnabled() || rewardConfig.getUnityAds().isEnabled()){

            // ADDING NETWORK IN LIST
            Map<MyApplication.AdNetwork, Integer> adsList = new HashMap<>();
            // The outer check needs only one network enabled, so no candidate may qualify. For
            // example, Google enabled but not rewarded with limit 0 adds nothing, and the result
            // is ADS_NONE.
            List<MyApplication.AdNetwork> list = new ArrayList<>();

            // getRewardLimit serves as the weight for both variants, as the reward weight does in
            // the reward pick.
            if (rewardConfig.getGoogleAds().isEnabled() && rewardConfig.getGoogleAds().isRewarded()){
                adsList.put(MyApplication.AdNetwork.ADS_GL_REWARDS, rewardConfig.getGoogleAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_GL_REWARDS);
                totalWeight += rewardConfig.getGoogleAds().getRewardLimit();
                new StringBuilder().append("SURPRISE VIDEO ADS = GL_REWARDS : ").append(rewardConfig.getGoogleAds().getRewardLimit());
            }else if (rewardConfig.getGoogleAds().isEnabled() && !rewardConfig.getGoogleAds().isRewarded() &&
                    rewardConfig.getGoogleAds().getRewardLimit() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_GL, rewardConfig.getGoogleAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_GL);
                totalWeight += rewardConfig.getGoogleAds().getRewardLimit();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = GL : ").append(rewardConfig.getGoogleAds().getRewardLimit());
            }

            if (rewardConfig.getFacebookAds().isEnabled() && rewardConfig.getFacebookAds().isRewarded()){
                adsList.put(MyApplication.AdNetwork.ADS_FB_REWARDS, rewardConfig.getFacebookAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_FB_REWARDS);
                totalWeight += rewardConfig.getFacebookAds().getRewardLimit();
                new StringBuilder().append("SURPRISE VIDEO ADS = FB_REWARDS : ").append(rewardConfig.getFacebookAds().getRewardLimit());
            }else if (rewardConfig.getFacebookAds().isEnabled() && !rewardConfig.getFacebookAds().isRewarded() &&
                    rewardConfig.getFacebookAds().getRewardLimit() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_FB, rewardConfig.getFacebookAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_FB);
                totalWeight += rewardConfig.getFacebookAds().getRewardLimit();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = FB : ").append(rewardConfig.getFacebookAds().getRewardLimit());
            }

            if (rewardConfig.getMaxAds().isEnabled() && rewardConfig.getMaxAds().isRewarded()){
                adsList.put(MyApplication.AdNetwork.ADS_MX_REWARDS, rewardConfig.getMaxAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_MX_REWARDS);
                totalWeight += rewardConfig.getMaxAds().getRewardLimit();
                new StringBuilder().append("SURPRISE VIDEO ADS = MX_REWARDS : ").append(rewardConfig.getMaxAds().getRewardLimit());
            }else if (rewardConfig.getMaxAds().isEnabled() && !rewardConfig.getMaxAds().isRewarded() &&
                    rewardConfig.getMaxAds().getRewardLimit() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_MX, rewardConfig.getMaxAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_MX);
                totalWeight += rewardConfig.getMaxAds().getRewardLimit();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = MX : ").append(rewardConfig.getMaxAds().getRewardLimit());
            }

            if (rewardConfig.getUnityAds().isEnabled() && rewardConfig.getUnityAds().isRewarded()){
                adsList.put(MyApplication.AdNetwork.ADS_UNT_REWARDS, rewardConfig.getUnityAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_UNT_REWARDS);
                totalWeight += rewardConfig.getUnityAds().getRewardLimit();
                new StringBuilder().append("SURPRISE VIDEO ADS = UNT_REWARDS : ").append(rewardConfig.getUnityAds().getRewardLimit());
            }else if (rewardConfig.getUnityAds().isEnabled() && !rewardConfig.getUnityAds().isRewarded() &&
                    rewardConfig.getUnityAds().getRewardLimit() > 0){
                adsList.put(MyApplication.AdNetwork.ADS_UNT, rewardConfig.getUnityAds().getRewardLimit());
                list.add(MyApplication.AdNetwork.ADS_UNT);
                totalWeight += rewardConfig.getUnityAds().getRewardLimit();
                new StringBuilder().append("SURPRISE INTERSTITIAL ADS = UNT : ").append(rewardConfig.getUnityAds().getRewardLimit());
            }

            // PICKING ADS
            if (adsList.size() > 0){

                // For example, ADS_GL_REWARDS with limit 1 and ADS_UNT_REWARDS with limit 3 give
                // thresholds 0.25 and 1.0 when GL is visited first, so random 0.5 picks
                // ADS_UNT_REWARDS.
                if (totalWeight > 0 && adsList.size() >= 2) {

                    double random = Math.random();
                    new StringBuilder().append("RANDOM NO. = ").append(random);

                    double cumulativeProbability = 0.0;
                    for (Map.Entry<MyApplication.AdNetwork, Integer> item : adsList.entrySet()) {
                        cumulativeProbability += item.getValue();
                        if (random < (cumulativeProbability/totalWeight)) {
                            watchNetwork = item.getKey();
                            break;
                        }
                    }

                }else {
                    Random random = new Random();
                    // Reached with a single candidate or with every limit at 0. The bound is at
                    // least 1 because the list and adsList receive the same networks.
                    int index = random.nextInt(list.size());
                    new StringBuilder().append("RANDOM INDEX = ").append(index);
                    watchNetwork = list.get(index);
                }

            }
        }

        new StringBuilder().append("SURPRISE ADS = ").append(watchNetwork.toString());
        return watchNetwork;
    }

}
