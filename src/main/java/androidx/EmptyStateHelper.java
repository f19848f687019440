/*
 * Replaces a screen's placeholder content with one state view at a time: a spinner and text, or a
 * text and an optional retry button. Each call rebuilds the layout from nothing, so it depends on
 * no earlier state. The three int constants choose both the spinner and the text.
 */
package androidx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ronald.dailyrewards.R;

/**
 * Fills a screen's placeholder layout with one state in place of its content: a spinner with a
 * text while loading or reloading, or a text with a retry button when there is nothing to show.
 */
public class EmptyStateHelper {
    public static final int LOADING = 0;
    public static final int RELOAD = 1;
    public static final int EMPTY = 2;

    public static void show(Context context, LinearLayout layout, int state) {
        showWithAction(context, layout, state, null);
    }

    /** The retry button appears only with an action. */
    public static void showWithAction(Context context, LinearLayout layout, int state, View.OnClickListener action) {
        // Clears earlier content first, so repeated calls swap states instead of stacking views.
        layout.removeAllViews();
        layout.setGravity(Gravity.CENTER);
        // Every state except EMPTY gets the spinner, including values that are not one of the
        // three constants.
        if (state != EMPTY) {
            layout.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // Any state that is neither LOADING nor RELOAD shows the empty text, so an unknown value
        // gets the empty text with a spinner.
        text.setText(state == LOADING ? R.string.state_loading : state == RELOAD ? R.string.state_reload : R.string.state_empty);
        layout.addView(text);
        if (action != null) {
            Button retry = new Button(context);
            retry.setText(R.string.retry);
            retry.setOnClickListener(action);
            layout.addView(retry, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Visibility is set last. Nothing in this class hides the layout again.
        layout.setVisibility(View.VISIBLE);
    }
}
