// Stand-in for AppLovin MAX: MaxNativeAdView, a native ad shown as a plain view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.R;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /**
     * The template view of a loaded ad: a card (card_view) holding the content (example_view),
     * whose text names the ad unit.
     */
    MaxNativeAdView(Context context, String adUnitId) {
        super(context);
        FrameLayout card = new FrameLayout(context);
        card.setId(R.id.card_view);
        LinearLayout content = new LinearLayout(context);
        content.setId(R.id.example_view);
        TextView title = new TextView(context);
        title.setText("MAX native ad (stand-in), ad unit " + adUnitId);
        content.addView(title);
        card.addView(content);
        addView(card);
    }
}
