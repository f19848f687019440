/*
 * Carries everything one decode job needs: source keys, signature, size, options, priority, disk
 * cache, file loaders and decodable classes. Every field is final and set once by the constructor,
 * and the getters only hand the values back. The only logic is in the two lookups. getModelLoaders
 * returns the same loader list whatever file is passed. hasLoadPath answers by set membership
 * alone.
 */
package androidx;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * What one load works with: the keys of its source data and its signature, the target size,
 * options and priority, the disk cache, the loaders for cached files and the data classes it can
 * decode. R is the class of the resource it makes.
 */
final class DecodeContext<R> {
    private final List<CacheKey> cacheKeys;
    private final CacheKey signature;
    private final int width;
    private final int height;
    private final DecodeOptions options;
    private final FetchPriority priority;
    private final DiskFileCache diskCache;
    private final List<DataLoader<File, ?>> fileLoaders;
    private final Set<Class<?>> decodableClasses;

    DecodeContext(List<CacheKey> cacheKeys, CacheKey signature, int width, int height, DecodeOptions options,
            FetchPriority priority, DiskFileCache diskCache, List<DataLoader<File, ?>> fileLoaders,
            Set<Class<?>> decodableClasses) {
        this.cacheKeys = cacheKeys;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.diskCache = diskCache;
        this.fileLoaders = fileLoaders;
        this.decodableClasses = decodableClasses;
    }

    List<CacheKey> getCacheKeys() {
        return cacheKeys;
    }

    CacheKey getSignature() {
        return signature;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    DecodeOptions getOptions() {
        return options;
    }

    FetchPriority getPriority() {
        return priority;
    }

    DiskFileCache getDiskCache() {
        return diskCache;
    }

    /** The loaders that read cached files. */
    List<DataLoader<File, ?>> getModelLoaders(File file) {
        return fileLoaders;
    }

    /** Whether data of this class can be decoded into the resource. */
    boolean hasLoadPath(Class<?> dataClass) {
        // The test is an exact class match through Set.contains, so a subclass of a listed class
        // is not reported as decodable.
        return decodableClasses.contains(dataClass);
    }
}
