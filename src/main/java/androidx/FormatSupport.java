/*
 * A track format record whose fields are fixed at construction. Size, bitrate and priority use -1
 * for unknown.
 */
package androidx;

/** Format of a track; -1 marks an unknown value. */
public final class FormatSupport {
    public final int width;
    public final int height;
    public final int bitrate;
    /** Bit 0 marks the default track. */
    public final int selectionFlags;
    public final int priority;

    public FormatSupport(int width, int height, int bitrate, int selectionFlags, int priority) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.selectionFlags = selectionFlags;
        this.priority = priority;
    }

    /** width * height, or -1 when either is unknown. */
    public int getPixelCount() {
        // Example: 1920 by 1080 gives 2073600, and a width of -1 gives -1.
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
