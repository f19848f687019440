/*
 * Static helpers for toasts, logging, dp conversion, ad frames, opening pages, the clipboard,
 * checks on other installed packages and tap debouncing. Toasts use MyApplication.appContext
 * rather than the caller's context, so that field must be set first. The package checks all read
 * the PackageManager and give false for a package that is not found.
 */
package androidx;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ronald.dailyrewards.R;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AppUtils {

    /** Taps on one view closer together than this are dropped. */
    private static final long clickIntervalMs = 1000;
    /**
     * Weak keys let a discarded view be collected without removing its entry; each value is the
     * elapsedRealtime of that view's last accepted tap.
     */
    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, int duration) {
        Toast.makeText(MyApplication.appContext, message, duration).show();
    }

    /** A message that stays longer than a toast. */
    public static void showMessage(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int dpToPx(Context context, int dp) {
        // Example: 16 dp at density 1.5 gives 24 px; 1 dp at 2.75 rounds 2.75 to 3.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An ad's frame: with the border on, the bordered background and 1 dp of padding; otherwise
     * white with none.
     */
    public static void setAdBackground(Context context, View view, boolean bordered, int borderDrawable) {
        if (bordered) {
            view.setBackground(ContextCompat.getDrawable(context, borderDrawable));
            int padding = dpToPx(context, 1);
            view.setPadding(padding, padding, padding, padding);
        } else {
            // A color resource comes back as a ColorDrawable; the padding is reset so a view that
            // was bordered before loses it.
            view.setBackground(ContextCompat.getDrawable(context, R.color.colorWhite));
            view.setPadding(0, 0, 0, 0);
        }
    }

    /** Opens the page inside the app, in WebViewActivity. */
    public static void openUrl(Context context, String url) {
        // WebViewActivity receives the page under the "url" extra.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    /** Hands the page to the browser. */
    public static void openInBrowser(Context context, String url) {
        // With no app to handle the link, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The app name becomes the clip's label; the text is its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }

    /**
     * True when the package is installed and, if fromStore is set, was installed by one of the
     * stores of AppPreferences.getStoreList().
     */
    public static boolean isAppInstalled(Context context, String packageName, boolean fromStore) {
        PackageManager manager = context.getPackageManager();
        try {
            // Only the lookup's success matters; NameNotFoundException means not installed.
            manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // With fromStore false the installer is never checked; otherwise its installer name must
        // be in the store list.
        return !fromStore || AppPreferences.getStoreList().contains(manager.getInstallerPackageName(packageName));
    }

    /** True when the package has an activity that takes VIEW links. */
    public static boolean canOpenDeepLink(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(packageName);
        // An empty result means no activity of that package matched the VIEW intent.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** True when the installed package's version code is at least minVersionCode. */
    public static boolean meetsRequirement(Context context, String packageName, int minVersionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // The int bound widens to long; installed 120 against a minimum of 100 gives true, and
            // a missing package gives false.
            return info.getLongVersionCode() >= minVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when an installed app's package name holds one of the blocked words the server sent.
     * With showMessage, a toast names the app to remove.
     */
    public static boolean isBlocked(Context context, boolean showMessage) {
        List<String> words = AppPreferences.getBlockedWords();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            for (String word : words) {
                // Only the package name is lowercased, so a word holding an uppercase letter never
                // matches; the word "cheat" matches "com.example.cheatapp".
                if (app.packageName.toLowerCase().contains(word)) {
                    if (showMessage) {
                        showToast(context.getString(R.string.blocked_app, app.packageName));
                    }
                    // The first match ends both loops, so at most one toast shows.
                    return true;
                }
            }
        }
        return false;
    }

    /** False for a second tap on the same view within clickIntervalMs. */
    public static boolean isClickAllowed(Context context, View view) {
        // elapsedRealtime ignores changes to the wall clock. Example: taps at 5000 and 5600 ms
        // give true then false, since 600 is under 1000; a third at 6100 is 1100 after the first
        // and passes.
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        if (last != null && now - last < clickIntervalMs) {
            return false;
        }
        // Only accepted taps are recorded, so the interval counts from the last tap let through.
        lastClicks.put(view, now);
        return true;
    }
}
