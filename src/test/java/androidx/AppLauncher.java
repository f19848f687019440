/*
 * Drives the app from its launcher intent through up to five screens. For each screen it prints
 * the visible texts and any showing dialog, and it taps accept where that button exists. run
 * starts a local server on the port of the configured base URL, follows each activity the current
 * one starts, and stops the server at the end. show, open, settle and visibleTexts are the
 * per-screen helpers run relies on.
 */
package androidx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ronald.dailyrewards.R;

import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StoryServer;

/**
 * The start command of the README, in the host's place: Robolectric makes MyApplication, the
 * launcher activity of the manifest starts, and each screen that opens is printed with the texts
 * it shows, against the server stand-in on this machine. On the terms screen it taps "accept", as
 * a first-time user does. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoryServer server = null;
        try {
            // The port comes from the base_url resource so that the app's own requests reach this
            // server. A BindException means the port is taken; the run then proceeds with whatever
            // already listens there, and server stays null so the finally block does not stop it.
            server = StoryServer.start(URI.create(app.getString(R.string.base_url)).getPort(), StoryServer.dataFile());
        } catch (BindException e) {
            System.out.println("(a server already listens on " + app.getString(R.string.base_url) + "; using it)");
        }
        try {
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The cap of five screens ends the run if screens keep starting each other.
            for (int screens = 0; next != null && screens < 5; screens++) {
                Activity activity = show(next);
                View accept = activity.findViewById(R.id.btn_accept);
                // Only screens with a btn_accept view are tapped, and the cast requires that view
                // to be a Button.
                if (accept != null) {
                    System.out.println("> tap \"" + ((Button) accept).getText() + "\"");
                    accept.performClick();
                    settle();
                }
                // Skips started intents that have no component, because show needs a class name to
                // build the activity. The outer loop ends when no further activity was started.
                do {
                    next = shadowOf(app).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // The class is loaded by name, so only intents that name an Activity class on the test
        // classpath can be shown.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = open(type, intent);
        System.out.println("=== " + type.getSimpleName() + (activity.isFinishing() ? " (closed at once)" : ""));
        if (!activity.isFinishing()) {
            settle();
            for (String text : visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            // Only the most recently created dialog is checked, and it is printed only while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  --- dialog");
                for (String text : visibleTexts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        }
        return activity;
    }

    /** Creates the activity and, unless it finished in onCreate (Android then goes to onDestroy), shows it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            // visible() attaches the window, so the decor view holds the content that visibleTexts
            // walks.
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** Runs the main looper for ten seconds of app time while the server calls finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // The real sleep lets server and background threads make progress between looper
            // steps; 100 rounds of 100 ms of looper time make up the ten seconds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Texts of the shown views in layout order; buttons, and image buttons by their description, in brackets. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty text views are skipped. Because a Button is also a TextView, this branch is where
        // buttons get their brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            texts.add(view instanceof Button ? "[" + text + "]" : text);
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        // Children are visited in index order after the parent's own text, which gives layout
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
