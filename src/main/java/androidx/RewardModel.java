/*
 * One feed story, filled once from parsed values and then read by the screens that show it. Every
 * value except the view count and the claimed flag is final and set only by the constructor. The
 * claimed flag is never a constructor argument, so each new instance starts unclaimed until
 * setClaimed is called. Because the class is Serializable and every field is a String, int or
 * boolean, the whole object, including the mutable pair, is carried across to the details screen.
 */
package androidx;

import java.io.Serializable;

/**
 * One story of the feed. It travels to the details screen as an intent extra, so it stays
 * Serializable. Claimed and view count are the only values that change after parsing.
 */
public class RewardModel implements Serializable {
    private final String id;
    private final String title;
    private final String header;
    private final String description;
    private final String type;
    private final String code;
    private final String url;
    private final String postedOn;
    private final String imageUrl;
    /**
     * Not final: setViewCount replaces it after parsing, for example when a fresh count arrives.
     */
    private int viewCount;
    private final boolean openInBrowser;
    private final boolean adsEnabled;
    private final boolean featured;
    /**
     * Starts false on every instance, including ones built from freshly parsed data.
     */
    private boolean claimed = false;

    public RewardModel(String id, String title, String header, String description, String type, String code, String url, String postedOn, String imageUrl, int viewCount, boolean openInBrowser, boolean adsEnabled, boolean featured) {
        this.id = id;
        this.title = title;
        this.header = header;
        this.description = description;
        this.type = type;
        this.code = code;
        this.url = url;
        this.postedOn = postedOn;
        this.imageUrl = imageUrl;
        this.viewCount = viewCount;
        this.openInBrowser = openInBrowser;
        this.adsEnabled = adsEnabled;
        this.featured = featured;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Overwrites the count outright. Increments are left to the caller.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isOpenInBrowser() {
        return openInBrowser;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }
}
