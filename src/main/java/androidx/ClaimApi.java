/*
 * Keeps claim state per story in a shared list: updateStory finds an entry by id and updates it or
 * appends a new one.
 */
package androidx;

/**
 * Claim results of the stories, kept in MyApplication.claimResults for the lists to pick up when a
 * details screen returns.
 */
public class ClaimApi {

    /** Records the story as claimed with this view count, replacing what was kept for it. */
    public static void updateStory(String storyId, int viewCount) {
        ClaimResult result = findByStoryId(storyId);
        if (result == null) {
            MyApplication.claimResults.add(new ClaimResult(storyId, true, viewCount));
        } else {
            result.update(true, viewCount);
        }
    }

    /** The kept result of the story, or null. */
    public static ClaimResult findByStoryId(String storyId) {
        // Linear scan that returns the first match; storyId is the argument of equals, so a null
        // storyId matches nothing.
        for (ClaimResult result : MyApplication.claimResults) {
            if (result.getStoryId().equals(storyId)) {
                return result;
            }
        }
        return null;
    }
}
