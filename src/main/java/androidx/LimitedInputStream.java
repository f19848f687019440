/*
 * Wraps a stream and adds up the bytes that single and bulk reads return, so remaining() gives the
 * known length minus what has been consumed.
 */
package androidx;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An {@link InputStream} that counts the bytes read and reports how many of a known length remain. */
final class LimitedInputStream extends FilterInputStream {
    private final long limit;
    private long bytesRead;

    LimitedInputStream(final InputStream in, final long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public final int read() throws IOException {
        final int ret = super.read();
        // -1 marks the end of the stream and is not counted.
        if (ret != -1) update(1);
        return ret;
    }

    @Override
    public final int read(final byte[] buf, final int offset, final int length) throws IOException {
        final int ret;
        // Counts what the read actually returned, which may be less than length.
        if ((ret = super.read(buf, offset, length)) != -1) update(ret);
        return ret;
    }

    private void update(final int count) {
        bytesRead += count;
    }

    /**
     * Reads are not capped at limit, so this drops below zero once more than limit bytes are read.
     */
    final long remaining() {
        return limit - bytesRead;
    }
}
