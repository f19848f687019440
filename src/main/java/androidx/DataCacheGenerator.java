/*
 * Looks up each source key in the disk cache and starts a load from the first cached file that a
 * model loader can handle. startNext walks the keys in order and keeps the current key, file,
 * loader list and loader index between calls. The fetcher reports back through onDataReady or
 * onLoadFailed, which pass the outcome to the callback marked as coming from the data disk cache.
 */
package androidx;

import java.io.File;
import java.util.List;

class DataCacheGenerator implements FetcherGenerator, Fetcher.DataCallback<Object> {
    private CacheKey currentKey;
    private List<DataLoader<File, ?>> modelLoaders;
    private int loadIndex;
    /**
     * Volatile, so a cancel running on another thread reads the latest request.
     */
    private volatile DataLoader.LoadRequest<?> currentLoadData;
    private File cacheFile;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    private int sourceIndex = -1;
    private final List<CacheKey> sourceKeys;
    private final DecodeContext<?> helper;
    private final FetcherGenerator.Callback callback;

    DataCacheGenerator(DecodeContext<?> helper, FetcherGenerator.Callback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    DataCacheGenerator(List<CacheKey> sourceKeys, DecodeContext<?> helper, FetcherGenerator.Callback callback) {
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        Tracing.beginSection("DataCacheGenerator.startNext");
        try {
            // Example: keys [A, B], where A is not cached and B is cached with two loaders. A
            // misses; B sets the loaders; loader 0 builds nothing, loader 1 starts loading, and
            // startNext returns true.
            while (true) {
                boolean started = false;
                if (modelLoaders != null) {
                    if (hasNextModelLoader()) {
                        // Cleared first so cancel can't reach a request from an earlier loader
                        // while the next one is being built.
                        this.currentLoadData = null;
                        while (!started && hasNextModelLoader()) {
                            this.currentLoadData = this.modelLoaders.get(this.loadIndex++).buildRequest(this.cacheFile, this.helper.getWidth(), this.helper.getHeight(), this.helper.getOptions());
                            // A load starts only if the fetcher's data class has a load path;
                            // otherwise the next loader is tried.
                            if (this.currentLoadData != null && this.helper.hasLoadPath(this.currentLoadData.fetcher.getDataClass())) {
                                this.currentLoadData.fetcher.loadData(this.helper.getPriority(), this);
                                started = true;
                            }
                        }
                        // Returns false when every remaining loader for this file fails, without
                        // moving to the next key; loadIndex keeps its place for later calls.
                        return started;
                    }
                }
                this.sourceIndex++;
                if (this.sourceIndex >= this.sourceKeys.size()) {
                    return false;
                }
                CacheKey sourceKey = this.sourceKeys.get(this.sourceIndex);
                // The cache key pairs the source key with the request signature, so the same
                // source under a different signature misses.
                File file = this.helper.getDiskCache().get(new SourceCacheKey(sourceKey, this.helper.getSignature()));
                this.cacheFile = file;
                if (file != null) {
                    this.currentKey = sourceKey;
                    this.modelLoaders = this.helper.getModelLoaders(file);
                    this.loadIndex = 0;
                }
            }
        } finally {
            // Runs on every return and closes the tracing section opened above.
            Tracing.endSection();
        }
    }

    private boolean hasNextModelLoader() {
        return this.loadIndex < this.modelLoaders.size();
    }

    @Override
    public void cancel() {
        DataLoader.LoadRequest<?> loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed both as the fetched key and as the source key.
        this.callback.onDataFetched(this.currentKey, data, this.currentLoadData.fetcher, DataOrigin.DATA_DISK_CACHE, this.currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.callback.onFetchFailed(this.currentKey, e, this.currentLoadData.fetcher, DataOrigin.DATA_DISK_CACHE);
    }
}
