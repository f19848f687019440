/*
 * Mutable record per story: the id is fixed, while claimed and the view count change only through
 * the package-private update, which ClaimApi uses.
 */
package androidx;

/**
 * The claim state of one story as this process knows it: claimed, with its view count.
 */
public class ClaimResult {
    private final String storyId;
    private boolean claimed;
    private int viewCount;

    public ClaimResult(String storyId, boolean claimed, int viewCount) {
        this.storyId = storyId;
        this.claimed = claimed;
        this.viewCount = viewCount;
    }

    public String getStoryId() {
        return storyId;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Replaces both fields at once; ClaimApi always passes true for claimed.
     */
    void update(boolean claimed, int viewCount) {
        this.claimed = claimed;
        this.viewCount = viewCount;
    }
}
