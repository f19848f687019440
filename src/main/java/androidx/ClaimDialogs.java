/*
 * Builds and shows the two alert dialogs of a claim and returns each, so the caller can dismiss
 * it; Cancel only closes them.
 */
package androidx;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ronald.dailyrewards.R;

/**
 * The dialogs of the claim flow: the code of a "code" story, and the request to install the game.
 */
public class ClaimDialogs {

    /** Shows the story's code; Copy puts it on the clipboard. */
    public static AlertDialog showCodeDialog(Context context, RewardModel story) {
        return new AlertDialog.Builder(context)
                .setTitle(story.getTitle())
                .setMessage(story.getCode())
                .setPositiveButton(R.string.copy_code, (dialog, which) -> AppUtils.copyToClipboard(context, story.getCode()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Asks for the game before a claim. The button opens the game's store page: Update when the
     * game is there but not usable, Download when it is missing.
     */
    public static AlertDialog showInstallDialog(Context context, String gameName, String packageName, boolean isInstalled) {
        return new AlertDialog.Builder(context)
                .setTitle(gameName)
                .setMessage(R.string.download_game_first)
                .setPositiveButton(isInstalled ? R.string.update : R.string.download, (dialog, which) -> DateFormatter.openStorePage(context, packageName))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
