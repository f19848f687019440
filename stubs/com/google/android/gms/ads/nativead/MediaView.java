// Stand-in for Google Mobile Ads: MediaView, shows a native ad's media content as plain text.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private final TextView text;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Shows text only, where the real MediaView shows an image or video.
        text.setText(String.valueOf(mediaContent));
    }
}
