/*
 * Keeps a launch count and a RateDone flag in MyApplication.secondaryPrefs and builds the dialog
 * from them. Rate now sets the flag and opens the store page through DateFormatter.openStorePage.
 * Never only sets the flag. Later stores nothing, so the dialog comes back on the next qualifying
 * call.
 */
package androidx;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.ronald.dailyrewards.R;

/**
 * The rate dialog offered after a hand-off to the game. Each call counts one launch; the dialog
 * shows once the app has been installed for minDays days and launched minLaunches times, until
 * the user rates or declines.
 */
public class RateDialogHelper {

    private static final long dayMs = 24L * 60 * 60 * 1000;

    /** Returns the dialog shown, or null when the minimums are not met or the user already answered. */
    public static AlertDialog showRateDialog(Activity activity, int minDays, int minLaunches) {
        SharedPreferences prefs = MyApplication.secondaryPrefs;
        // The count rises on every call, even after the user answered, and is saved before the
        // checks.
        int launches = prefs.getInt("RateLaunches", 0) + 1;
        prefs.edit().putInt("RateLaunches", launches).apply();
        if (prefs.getBoolean("RateDone", false) || launches < minLaunches
                || AppUtils.getCurrentTime() - installTime(activity) < minDays * dayMs) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    prefs.edit().putBoolean("RateDone", true).apply();
                    DateFormatter.openStorePage(activity, activity.getPackageName());
                })
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, (dialog, which) -> prefs.edit().putBoolean("RateDone", true).apply())
                .show();
    }

    private static long installTime(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Treating a missing package as installed now makes the elapsed time 0, so only
            // minDays 0 lets the dialog show.
            return AppUtils.getCurrentTime();
        }
    }
}
