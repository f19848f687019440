package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.ronald.dailyrewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NewUpdateAppActivity's two modes and WorkInProgressActivity, with the extras handleResponse sends. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String clickAndGetUrl(NewUpdateAppActivity activity) {
        Button button = activity.findViewById(R.id.btn_download);
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private NewUpdateAppActivity open(Intent intent) {
        return Robolectric.buildActivity(NewUpdateAppActivity.class, intent.setClass(context, NewUpdateAppActivity.class)).setup().get();
    }

    @Test
    public void updateModeOpensThisAppsStorePage() {
        NewUpdateAppActivity activity = open(new Intent()
                .putExtra(IntentKeys.messageKey(), "A <b>new</b> version")
                .putExtra(IntentKeys.packageNameKey(), "com.other.game")
                .putExtra(IntentKeys.typeKey(), IntentKeys.updateStatus()));
        assertEquals("A new version", ((TextView) activity.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(context.getString(R.string.update), ((Button) activity.findViewById(R.id.btn_download)).getText());
        assertEquals("market://details?id=" + context.getPackageName(), clickAndGetUrl(activity));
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
        NewUpdateAppActivity activity = open(intent);
        assertEquals("Get the game", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(context.getString(R.string.download), ((Button) activity.findViewById(R.id.btn_download)).getText());
        assertEquals("https://example.org/game", clickAndGetUrl(activity));

        activity = open(intent.putExtra(IntentKeys.downloadUrlKey(), ""));
        assertEquals("market://details?id=com.other.game", clickAndGetUrl(activity));
    }

    @Test
    public void maintenanceShowsTheMessageAndBackCloses() {
        Intent intent = new Intent(context, WorkInProgressActivity.class)
                .putExtra(IntentKeys.messageKey(), "<i>Back soon</i>")
                .putExtra(IntentKeys.imageKey(), "");
        WorkInProgressActivity activity = Robolectric.buildActivity(WorkInProgressActivity.class, intent).setup().get();
        assertEquals("Back soon", ((TextView) activity.findViewById(R.id.txt_message)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
