// Stand-in for Google Mobile Ads: MediaContent, the main media of a native ad, here a line of text.
package com.google.android.gms.ads;

/**
 * A class holding text, whereas in the library MediaContent is an interface.
 */
public class MediaContent {
    private final String text;

    public MediaContent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
