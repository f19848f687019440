/*
 * Opens NewUpdateAppActivity in update and download mode, and WorkInProgressActivity, with intent
 * extras. Each test then checks the visible texts and the VIEW intent that the download button
 * starts. open stores the screen in a field that tap then uses, so each tap acts on the screen
 * opened just before it.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ronald.dailyrewards.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NewUpdateAppActivity's two modes and WorkInProgressActivity, with the extras handleResponse sends. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private NewUpdateAppActivity activity;

    private List<String> open(Intent intent) {
        // setClass retargets the same intent, so a test can change one extra and open again.
        activity = AppLauncher.open(NewUpdateAppActivity.class, intent.setClass(context, NewUpdateAppActivity.class));
        return AppLauncher.visibleTexts(activity.findViewById(android.R.id.content));
    }

    private String tap() {
        activity.findViewById(R.id.btn_download).performClick();
        // The click must start an ACTION_VIEW intent, whose data is the address the user is sent
        // to.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void updateModeOpensThisAppsStorePage() {
        // The message's HTML tags are dropped from the shown text, and the button label is
        // expected in brackets.
        assertEquals(List.of("A new version", "[" + context.getString(R.string.update) + "]"), open(new Intent()
                .putExtra(IntentKeys.messageKey(), "A <b>new</b> version")
                .putExtra(IntentKeys.packageNameKey(), "com.other.game")
                .putExtra(IntentKeys.typeKey(), IntentKeys.updateStatus())));
        // Update mode ignores the package extra and points at this app's own store page.
        assertEquals("market://details?id=" + context.getPackageName(), tap());
    }

    @Test
    public void downloadModeOpensTheUrlOrElseThePackagesStorePage() {
        Intent intent = new Intent()
                .putExtra(IntentKeys.titleKey(), "Get the game")
                .putExtra(IntentKeys.messageKey(), "Needed for rewards")
                .putExtra(IntentKeys.imageKey(), "http://localhost:8787/game.png")
                .putExtra(IntentKeys.downloadUrlKey(), "https://example.org/game")
                .putExtra(IntentKeys.packageNameKey(), "com.other.game")
                .putExtra(IntentKeys.typeKey(), IntentKeys.downloadStatus());
        // The image extra adds no text; only the title, the message and the download button are
        // listed.
        assertEquals(List.of("Get the game", "Needed for rewards", "[" + context.getString(R.string.download) + "]"), open(intent));
        assertEquals("https://example.org/game", tap());

        // An empty download URL falls back to the store page of the package extra.
        open(intent.putExtra(IntentKeys.downloadUrlKey(), ""));
        assertEquals("market://details?id=com.other.game", tap());
    }

    @Test
    public void maintenanceShowsTheMessageAndBackCloses() {
        WorkInProgressActivity maintenance = AppLauncher.open(WorkInProgressActivity.class, new Intent(context, WorkInProgressActivity.class)
                .putExtra(IntentKeys.messageKey(), "<i>Back soon</i>").putExtra(IntentKeys.imageKey(), ""));
        // Italic markup is stripped here too, and an empty image extra doesn't stop the screen
        // from opening.
        assertEquals(List.of("Back soon"), AppLauncher.visibleTexts(maintenance.findViewById(R.id.txt_message)));
        maintenance.onBackPressed();
        assertTrue(maintenance.isFinishing());
    }
}
