/*
 * Serves one url's bytes to socket clients out of a FileCache, which a single background download
 * thread fills after the first request has to wait. The fields opened, stopped, readError and
 * reader are guarded by lock. The download thread appends under it and calls notifyAll. Request
 * threads loop in length() and read(), calling awaitReader until data, completion, an error or
 * shutdown arrives. Progress goes to the listener from the download thread, and shutdown stops the
 * thread by closing the source.
 */
package androidx;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Proxy of one url: a single thread copies the source into the cache, and every request is answered
 * from the cache, waiting while the bytes it needs are still on their way.
 */
final class HttpProxyCache {
    private final HttpUrlSource source;
    private final FileCache cache;
    private final Object lock = new Object();
    /**
     * Volatile because the download thread reads it without holding lock.
     */
    private volatile CacheListener listener;
    /**
     * Set once and never cleared, so at most one download runs per instance. After it fails,
     * readError makes every later wait throw.
     */
    private Thread reader;
    private boolean opened;
    private boolean stopped;
    private ProxyCacheException readError;

    HttpProxyCache(HttpUrlSource source, FileCache cache) {
        this.source = source;
        this.cache = cache;
    }

    /** Sets who is told the cached percents. */
    void registerCacheListener(CacheListener listener) {
        this.listener = listener;
    }

    /** Writes the response to request on socket: headers, then the bytes from the request's offset. */
    void processRequest(GetRequest request, Socket socket) throws ProxyCacheException, IOException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        // Called before any header is written. It may block until the download has opened the
        // source.
        long length = length();
        StringBuilder headers = new StringBuilder(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (length >= 0) {
            // The body length is what remains from the offset. For example, a length of 1000 and
            // an offset of 200 give Content-Length 800 and Content-Range bytes 200-999/1000. When
            // the length is -1, neither header is sent.
            headers.append("Content-Length: ").append(length - request.rangeOffset).append("\r\n");
            if (request.partial) {
                headers.append("Content-Range: bytes ").append(request.rangeOffset).append('-').append(length - 1).append('/').append(length).append("\r\n");
            }
        }
        out.write(headers.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
        byte[] buffer = new byte[8192];
        long offset = request.rangeOffset;
        // Loops until read returns -1, which happens only once the cache is complete and offset
        // has reached its end.
        for (int read; (read = read(buffer, offset)) != -1; offset += read) {
            out.write(buffer, 0, read);
        }
        // The socket is not closed here.
        out.flush();
    }

    /** Stops the download and closes the cache; requests still waiting fail. */
    void shutdown() {
        synchronized (lock) {
            // Waiters are woken before the source is closed, so they throw from awaitReader
            // instead of waiting on.
            stopped = true;
            lock.notifyAll();
        }
        // Called outside lock. The download thread blocks in source.read without holding lock, and
        // disconnecting makes that read fail so the thread can end.
        source.close();
        synchronized (lock) {
            try {
                // Closing under lock keeps it from landing in the middle of an append or a
                // request's read.
                cache.close();
            } catch (ProxyCacheException ignored) {
                // Nothing is left to read from it.
            }
        }
    }

    /** Full size of the url, -1 when unknown; opens the source first when the cache is incomplete. */
    private long length() throws ProxyCacheException {
        synchronized (lock) {
            // Once opened is set, source.length() is known. A cache that is already complete needs
            // no download, because it knows its own size.
            while (!cache.isCompleted() && !opened) {
                awaitReader();
            }
            return cache.isCompleted() ? cache.available() : source.length();
        }
    }

    private int read(byte[] buffer, long offset) throws ProxyCacheException {
        synchronized (lock) {
            while (true) {
                long available = cache.available();
                if (offset < available) {
                    // The chunk is limited by the buffer and by the cached bytes. For example,
                    // with 10000 available, offset 9000 and an 8192 buffer, 1000 bytes are read.
                    return cache.read(buffer, offset, (int) Math.min(buffer.length, available - offset));
                }
                if (cache.isCompleted()) {
                    return -1;
                }
                // notifyAll wakes every waiter for any news, so the loop checks again after each
                // wakeup.
                awaitReader();
            }
        }
    }

    /** Starts the download if needed and waits for news from it; called holding lock. */
    private void awaitReader() throws ProxyCacheException {
        // An error is reported before shutdown, and both are checked before waiting, so a waiter
        // never blocks after either one.
        if (readError != null) {
            throw new ProxyCacheException("Cannot read " + source.url, readError);
        }
        if (stopped) {
            throw new ProxyCacheException("Proxy of " + source.url + " is shut down");
        }
        // Only a thread holding lock gets here, so the first thread to wait is the only one that
        // starts the download.
        if (reader == null) {
            reader = new Thread(this::download, "Proxy reader " + source.url);
            reader.start();
        }
        try {
            // wait releases lock, so the download thread can append while requests wait.
            lock.wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ProxyCacheException("Interrupted waiting for " + source.url, e);
        }
    }

    private void download() {
        try {
            // The download resumes after what is already cached. If the cache holds 4096 bytes,
            // the source is opened at 4096.
            long offset = cache.available();
            source.open(offset);
            synchronized (lock) {
                // This wakes length() waiters, which need source.length().
                opened = true;
                lock.notifyAll();
            }
            int lastPercents = -1;
            byte[] buffer = new byte[8192];
            for (int read; (read = source.read(buffer)) != -1; ) {
                synchronized (lock) {
                    // stopped is checked under the same lock as the append, so no append follows a
                    // shutdown, which closes the cache.
                    if (stopped) {
                        return;
                    }
                    cache.append(buffer, read);
                    lock.notifyAll();
                }
                offset += read;
                long length = source.length();
                // For example, 3000 of 12000 bytes gives 25. An unknown length reports 0.
                int percents = length > 0 ? (int) (offset * 100 / length) : 0;
                // 100 is held back for completion, so listeners see it only after
                // cache.complete().
                if (percents != lastPercents && percents < 100) {
                    lastPercents = percents;
                    report(percents);
                }
            }
            synchronized (lock) {
                if (stopped) {
                    return;
                }
                cache.complete();
                lock.notifyAll();
            }
            report(100);
        } catch (ProxyCacheException e) {
            synchronized (lock) {
                // Waiters wake and throw from awaitReader the next time they run out of cached
                // bytes.
                readError = e;
                lock.notifyAll();
            }
        } finally {
            // The source is closed on every exit, including shutdown and errors.
            source.close();
        }
    }

    private void report(int percents) {
        // The listener is read once so that the check and the call use the same one.
        CacheListener current = listener;
        if (current != null) {
            current.onCacheAvailable(cache.file(), source.url, percents);
        }
    }
}
