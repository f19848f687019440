/*
 * Contract for an ad view that also takes click and touch events, exposing its root view, frame
 * container, views by id, metadata, video controller, ad id, and raw maps and JSON objects of
 * assets and signals.
 */
package androidx;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface AdViewContract extends View.OnClickListener, View.OnTouchListener {
    void setViewVisibility(String what, View view, boolean visible);

    View getViewById(String id);

    View getView();

    FrameLayout getFrameContainer();

    AdMetadataHolder getAdMetadata();

    AdVideoController getVideoController();

    String getAdId();

    Map getAssetViews();

    Map getClickSignals();

    Map getTrackingSignals();

    JSONObject getJsonInfo();

    JSONObject getJsonSignals();
}
