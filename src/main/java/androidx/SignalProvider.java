/*
 * The provider's public face: it produces signal strings for clicks, queries and views, and
 * receives touches and the view they belong to.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Gives the signal strings that go with ad clicks, ad queries and ad views, and takes the touches they describe. */
public interface SignalProvider {
    String getClickSignals(Context context, String clickString, View view);

    /**
     * Like getClickSignals, with the activity the view is in.
     */
    String getClickSignalsWithActivity(Context context, String clickString, View view, Activity activity);

    String getQuerySignals(Context context);

    String getViewSignals(Context context, View view, Activity activity);

    void onTouchEvent(MotionEvent motionEvent);

    /**
     * Takes a touch given as coordinates and an action instead of a MotionEvent.
     */
    void reportTouch(int x, int y, int action);

    void setView(View view);
}
