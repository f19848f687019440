/*
 * Keeps one download of a proxy cache in a RandomAccessFile. append grows the partial file, read
 * and available serve the bytes already written, and complete renames the file and trims the
 * directory. All public methods synchronize on the instance, so appends and reads of one instance
 * never interleave. The state is held in the file name alone: a .download suffix means partial. A
 * file already present under the final name opens read-only as completed, and append then throws.
 */
package androidx;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Caches one url in a file. Until complete the bytes sit in "name.download"; complete() renames it to
 * the final name, then deletes the oldest completed files of the directory while they take more than
 * the limit.
 */
final class FileCache {
    private static final String PARTIAL = ".download";
    private final long maxBytes;
    private File file;
    private RandomAccessFile data;

    /**
     * The file must have a parent directory; it is created when missing.
     */
    FileCache(File file, long maxBytes) throws ProxyCacheException {
        this.maxBytes = maxBytes;
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ProxyCacheException("Cannot create " + dir);
        }
        boolean completed = file.exists();
        // Example: when cache/a.mp4 is absent, the data goes to cache/a.mp4.download, opened
        // read-write.
        this.file = completed ? file : new File(dir, file.getName() + PARTIAL);
        try {
            data = new RandomAccessFile(this.file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot open " + this.file, e);
        }
    }

    synchronized File file() {
        return file;
    }

    synchronized boolean isCompleted() {
        return !file.getName().endsWith(PARTIAL);
    }

    /** Bytes cached so far. */
    synchronized long available() throws ProxyCacheException {
        try {
            return data.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot read " + file, e);
        }
    }

    /** Reads up to length bytes at offset into buffer; -1 when offset is past the cached bytes. */
    synchronized int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            // read and append share one file pointer, so each seeks before it touches the data.
            data.seek(offset);
            return data.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot read " + file, e);
        }
    }

    synchronized void append(byte[] buffer, int length) throws ProxyCacheException {
        if (isCompleted()) {
            throw new ProxyCacheException("Cannot append to completed " + file);
        }
        try {
            // Seeks to the end each time, because a read may have moved the shared pointer.
            data.seek(data.length());
            data.write(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot write " + file, e);
        }
    }

    synchronized void complete() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        String name = file.getName();
        // Strips the suffix: a.mp4.download becomes a.mp4.
        File completed = new File(file.getParentFile(), name.substring(0, name.length() - PARTIAL.length()));
        try {
            // The writable handle is closed before the rename, and the completed file is then
            // reopened read-only.
            data.close();
            if (!file.renameTo(completed)) {
                throw new ProxyCacheException("Cannot rename " + file + " to " + completed);
            }
            file = completed;
            // Stamping the time marks the file as newest, so trim deletes it last among completed
            // files.
            file.setLastModified(System.currentTimeMillis());
            data = new RandomAccessFile(file, "r");
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot complete " + file, e);
        }
        trim();
    }

    synchronized void close() throws ProxyCacheException {
        try {
            data.close();
        } catch (IOException e) {
            throw new ProxyCacheException("Cannot close " + file, e);
        }
    }

    private void trim() {
        File[] files = file.getParentFile().listFiles();
        // Sorts oldest first, so deletion starts with the least recently completed files.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File cached : files) {
            total += cached.length();
        }
        for (File cached : files) {
            // Example with a limit of 100 and files of 40, 50 and 30 bytes, oldest first: the
            // total is 120, deleting the 40 leaves 80, and the loop stops.
            if (total <= maxBytes) {
                return;
            }
            long size = cached.length();
            // The current file and partial downloads are never deleted. A failed delete leaves the
            // total unchanged, and the loop moves on to the next file.
            if (!cached.equals(file) && !cached.getName().endsWith(PARTIAL) && cached.delete()) {
                total -= size;
            }
        }
    }
}
