/*
 * Static helpers with no shared state that turn feed dates and counts into display text and hand a
 * package or a text off to other apps through intents. Dates are re-read from the server pattern
 * and written in the display pattern, both with Locale.US month and AM/PM names. Counts of a
 * thousand or more are shortened to one truncated decimal with K or M. The store page opens in the
 * store app when one handles the market scheme, else in a browser.
 */
package androidx;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ronald.dailyrewards.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts the screens show for dates and counts, and the store and share hand-offs.
 */
public class DateFormatter {

    /** The feed's date format. */
    private static final String serverFormat = "yyyy-MM-dd HH:mm:ss";
    private static final String displayFormat = "dd MMM yyyy, hh:mm a";

    /** "2024-05-01 18:30:00" becomes "01 May 2024, 06:30 PM"; another text is shown as it is. */
    public static String formatDate(String date) {
        try {
            // A new SimpleDateFormat is made on every call, so no formatter is shared between
            // threads.
            Date parsed = new SimpleDateFormat(serverFormat, Locale.US).parse(date);
            return new SimpleDateFormat(displayFormat, Locale.US).format(parsed);
        } catch (ParseException e) {
            // Text that does not match the server pattern comes back unchanged, so callers may
            // pass any string.
            return date;
        }
    }

    /** 999 stays "999", 1250 becomes "1.2K", 3400000 becomes "3.4M". */
    public static String formatCount(int count) {
        // Negative counts also take this branch and are shown as they are.
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Integer division truncates before the decimal is formed: 1299 / 100 = 12, 12 / 10.0
            // = 1.2, giving "1.2K", and 1000 gives 1.0, which trim shows as "1K".
            return trim(count / 100 / 10.0) + "K";
        }
        // The same truncation happens at one decimal of millions: 3499999 / 100000 = 34, giving
        // "3.4M".
        return trim(count / 100000 / 10.0) + "M";
    }

    public static String formatViewCount(int count) {
        return formatCount(count) + " views";
    }

    private static String trim(double value) {
        // Whole values lose the ".0", so 1.0 becomes "1" while 3.4 stays "3.4".
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The store app's page of the package, or the web page of the store when no store app is there. */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity handles the market scheme; this second start is not
            // caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Shares the text through a chooser titled title, or "share via" when title is null. */
    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title != null ? title : context.getString(R.string.share_via)));
    }
}
