/*
 * Exercises two image-loading pieces under Robolectric. The first is the generator that looks up
 * cached source keys as a file and hands that file to data loaders. The second is a bitmap decoder
 * that reads a parcel file descriptor through a wrapped decoder. The generator test completes
 * loads by hand through FakeFetcher, which keeps the priority and callback it is given so the test
 * can fire success and failure afterwards. The decoder tests write real files into a temporary
 * folder and change the reported device manufacturer between checks.
 */
package androidx;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoadingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts no work in loadData; it only keeps the arguments, so the test decides when and how
     * the load completes. cancel just sets a flag that the test reads back.
     */
    static class FakeFetcher implements Fetcher<Object> {
        final Class dataClass;
        FetchPriority priority;
        DataCallback<Object> callback;
        boolean cancelled;

        FakeFetcher(Class dataClass) {
            this.dataClass = dataClass;
        }

        @Override
        public void loadData(FetchPriority priority, DataCallback<? super Object> callback) {
            this.priority = priority;
            // Unchecked cast: the wildcard callback is kept as DataCallback<Object> so the test
            // can hand any value to onDataReady.
            this.callback = (DataCallback<Object>) callback;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public Class<Object> getDataClass() {
            return dataClass;
        }
    }

    @Test
    public void dataCacheGeneratorFetchesCachedFileThroughFirstLoaderWithLoadPath() {
        CacheKey missing = new CacheKey() {};
        CacheKey cached = new CacheKey() {};
        CacheKey signature = new CacheKey() {};
        File file = new File("cached");
        FakeFetcher text = new FakeFetcher(String.class);
        FakeFetcher bytes = new FakeFetcher(byte[].class);
        // Three loaders for the same file: the first yields no request, the second a String
        // fetcher, the third a byte[] fetcher. Only byte[] appears in the set passed last to
        // DecodeContext, so the generator must skip the null request and the String fetcher and
        // start the third.
        List<DataLoader<File, ?>> loaders = Arrays.<DataLoader<File, ?>>asList((f, w, h, o) -> null,
                (f, w, h, o) -> new DataLoader.LoadRequest<>(text), (f, w, h, o) -> new DataLoader.LoadRequest<>(bytes));
        List<Object> events = new ArrayList<>();
        // The lookup returns the file only for the key that pairs cached with the signature, so
        // missing, listed first, is passed over before a file is found.
        DataCacheGenerator generator = new DataCacheGenerator(new DecodeContext<Bitmap>(List.of(missing, cached), signature,
                10, 10, new DecodeOptions(), FetchPriority.HIGH,
                key -> key.equals(new SourceCacheKey(cached, signature)) ? file : null, loaders, Set.of(byte[].class)),
                new FetcherGenerator.Callback() {
                    @Override
                    public void onDataFetched(CacheKey key, Object data, Fetcher<?> fetcher, DataOrigin origin, CacheKey attempted) {
                        events.addAll(Arrays.asList(key, data, fetcher, origin, attempted));
                    }

                    @Override
                    public void onFetchFailed(CacheKey key, Exception e, Fetcher<?> fetcher, DataOrigin origin) {
                        events.addAll(Arrays.asList(key, e, fetcher, origin));
                    }
                });
        // startNext reports true once a fetcher has been started; text never receiving a callback
        // shows it was skipped rather than tried.
        assertTrue(generator.startNext());
        assertNull(text.callback);
        assertEquals(FetchPriority.HIGH, bytes.priority);
        bytes.callback.onDataReady("data");
        Exception failure = new Exception();
        bytes.callback.onLoadFailed(failure);
        // Success reports cached as both the source key and the attempted key, with origin
        // DATA_DISK_CACHE; failure reports the same key, the exception, the same fetcher and the
        // same origin.
        assertEquals(Arrays.asList(cached, "data", bytes, DataOrigin.DATA_DISK_CACHE, cached,
                cached, failure, bytes, DataOrigin.DATA_DISK_CACHE), events);
        // Cancelling reaches the running fetcher, and afterwards startNext starts nothing more.
        generator.cancel();
        assertTrue(bytes.cancelled);
        assertFalse(generator.startNext());
    }

    @Test
    public void fileDescriptorDecoderRefusesHugeFilesOnlyOnHuaweiAndHonor() throws Exception {
        File big = folder.newFile();
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength gives the file this length without writing its contents, which is enough
            // for the size check in handles.
            file.setLength(536870913L);
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(big, ParcelFileDescriptor.MODE_READ_ONLY);
        FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(new DescriptorBitmapDecoder());
        // The same large file is refused under the first two manufacturer values and accepted
        // under the third, so the refusal depends on the manufacturer and not on size alone.
        ShadowBuild.setManufacturer("HUAWEI");
        assertFalse(decoder.handles(descriptor, new DecodeOptions()));
        ShadowBuild.setManufacturer("Honor");
        assertFalse(decoder.handles(descriptor, new DecodeOptions()));
        ShadowBuild.setManufacturer("Google");
        assertTrue(decoder.handles(descriptor, new DecodeOptions()));
    }

    @Test
    public void fileDescriptorDecoderDecodesThroughWrappedDecoder() throws Exception {
        File png = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 40 by 20 PNG gives the wrapped decoder actual data; decode then asks for a 10
            // by 5 target.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
        Bitmap bitmap = new FileDescriptorBitmapDecoder(new DescriptorBitmapDecoder())
                .decode(descriptor, 10, 5, new DecodeOptions()).get();
        assertNotNull(bitmap);
    }
}
