/*
 * Process-wide holder of bitmap decode options; getInstance returns null until init runs, and a
 * later init drops any applied options.
 */
package androidx;

import android.graphics.BitmapFactory;

/**
 * The decode options that ad images are decoded with. init() starts with default options.
 */
public class BitmapOptionsStore {
    private static BitmapOptionsStore instance;

    private BitmapFactory.Options options = new BitmapFactory.Options();

    public static void init() {
        instance = new BitmapOptionsStore();
    }

    public static BitmapOptionsStore getInstance() {
        return instance;
    }

    /** Later decodes use these options. */
    public void apply(BitmapFactory.Options options) {
        // Keeps the caller's object itself, so changes made to it later are seen through
        // getOptions.
        this.options = options;
    }

    public BitmapFactory.Options getOptions() {
        return options;
    }
}
