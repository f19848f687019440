/*
 * Immutable description of one surprise event plus a read flag, holding one AdConfig per network
 * built from that network's Builder. The constructor copies both lists and builds the four
 * AdConfig values at once, so later changes to the caller's lists or builders do not reach the
 * event. AdConfig and Builder are Serializable too, since the whole object graph must serialize
 * for the extra.
 */
package androidx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A surprise event: what the surprise screen shows, where its claim leads and which ad network may
 * run its ad. It travels between screens as a Serializable extra.
 */
public class RewardConfig implements Serializable {
    private final int id;
    private final long expiresAt;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String buttonText;
    private final String expiredText;
    private final String link;
    private final boolean openExternally;
    private final boolean installCheckFlag;
    private final boolean requirementEnabled;
    private final List<String> allowedHosts;
    private final List<String> tags;
    private final AdConfig googleAds;
    private final AdConfig facebookAds;
    private final AdConfig maxAds;
    private final AdConfig unityAds;
    // Minimum version code of the game; 0 accepts any installed version.
    private int requirement;
    /**
     * The only field changed after construction, through setRead; it starts false.
     */
    private boolean read;

    /**
     * The arguments are taken by position, so callers must keep the order of the many same-typed
     * strings and booleans.
     */
    public RewardConfig(int id, long expiresAt, String title, String description, String imageUrl,
                        String buttonText, String expiredText, String link, boolean openExternally,
                        boolean installCheckFlag, boolean requirementEnabled, List<String> allowedHosts,
                        List<String> tags, Builder google, Builder facebook, Builder max, Builder unity) {
        this.id = id;
        this.expiresAt = expiresAt;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.expiredText = expiredText;
        this.link = link;
        this.openExternally = openExternally;
        this.installCheckFlag = installCheckFlag;
        this.requirementEnabled = requirementEnabled;
        // Copied so the caller can keep changing its list; a null list throws NullPointerException
        // here, and getAllowedHosts hands out this same copy.
        this.allowedHosts = new ArrayList<>(allowedHosts);
        this.tags = new ArrayList<>(tags);
        // Each builder is read once here, so its values at this moment are frozen in the AdConfig;
        // a null builder throws NullPointerException.
        this.googleAds = google.build();
        this.facebookAds = facebook.build();
        this.maxAds = max.build();
        this.unityAds = unity.build();
    }

    public int getId() { return id; }
    public long getExpiresAt() { return expiresAt; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
    public String getButtonText() { return buttonText; }
    public String getLink() { return link; }
    public boolean isOpenExternally() { return openExternally; }
    public boolean getInstallCheckFlag() { return installCheckFlag; }
    public boolean isRequirementEnabled() { return requirementEnabled; }
    public int getRequirement() { return requirement; }
    public List<String> getAllowedHosts() { return allowedHosts; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }

    public AdConfig getGoogleAds() { return googleAds; }
    public AdConfig getFacebookAds() { return facebookAds; }
    public AdConfig getMaxAds() { return maxAds; }
    public AdConfig getUnityAds() { return unityAds; }

    /** One network's part of the event: whether it may run, which ad it runs, and its weight. */
    public static class AdConfig implements Serializable {
        private final boolean enabled;
        private final boolean rewarded;
        private final int rewardLimit;
        private final String appId;
        private final String unitId;

        /**
         * Nested classes may read the builder's private fields; gameId becomes appId and adUnitId
         * becomes unitId.
         */
        AdConfig(Builder builder) {
            this.enabled = builder.enabled;
            this.rewarded = builder.rewarded;
            this.rewardLimit = builder.rewardLimit;
            this.appId = builder.gameId;
            this.unitId = builder.adUnitId;
        }

        public boolean isEnabled() { return enabled; }
        /** True for the network's rewarded ad, false for its interstitial. */
        public boolean isRewarded() { return rewarded; }
        /** Weight of the network in the surprise pick. */
        public int getRewardLimit() { return rewardLimit; }
        public String getAppId() { return appId; }
        public String getUnitId() { return unitId; }
    }

    /**
     * Mutable builder for AdConfig; the same builder can be built more than once, each AdConfig
     * taking the values current then.
     */
    public static class Builder implements Serializable {
        /**
         * Until a setter runs, the network is disabled, not rewarded and has weight 0.
         */
        private boolean enabled;
        private boolean rewarded;
        private int rewardLimit;
        /**
         * Ids start non-null, so an AdConfig built without setters has non-null ids.
         */
        private String gameId = "";
        private String adUnitId = "";

        /**
         * Setters return the builder so calls can be chained.
         */
        public Builder setEnabled(boolean enabled) { this.enabled = enabled; return this; }
        public Builder setRewarded(boolean rewarded) { this.rewarded = rewarded; return this; }
        public Builder setRewardLimit(int rewardLimit) { this.rewardLimit = rewardLimit; return this; }
        public Builder setGameId(String gameId) { this.gameId = gameId; return this; }
        public Builder setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; return this; }

        public AdConfig build() { return new AdConfig(this); }
    }
}
