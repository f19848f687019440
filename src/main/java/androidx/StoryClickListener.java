/*
 * Callback receiving the RewardModel of whichever story the user tapped.
 */
package androidx;

/**
 * Told which story of the list was tapped.
 */
public interface StoryClickListener {
    void onStoryClick(RewardModel story);
}
