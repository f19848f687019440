/*
 * Decodes a bitmap from a parcel file descriptor by delegating to another decoder, after a size
 * check that applies only on two device manufacturers.
 */
package androidx;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder implements DataDecoder<ParcelFileDescriptor, Bitmap> {
    private final DescriptorBitmapDecoder decoder;

    @Override // androidx.DataDecoder
    public final boolean handles(ParcelFileDescriptor descriptor, DecodeOptions options) {
        // Both the size check and the wrapped decoder must accept the descriptor.
        return isSizeSupported(descriptor) && this.decoder.handles(descriptor);
    }

    public FileDescriptorBitmapDecoder(DescriptorBitmapDecoder decoder) {
        this.decoder = decoder;
    }

    // Files larger than 512 MiB are rejected on HUAWEI and HONOR devices.
    private boolean isSizeSupported(ParcelFileDescriptor descriptor) {
        // Manufacturer matching ignores case. A file of exactly 536870912 bytes still passes, and
        // on any other manufacturer the file size is never read.
        if ((!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER)) || descriptor.getStatSize() <= 536870912) {
            return true;
        }
        return false;
    }

    @Override // androidx.DataDecoder
    public final DecodedResource<Bitmap> decode(ParcelFileDescriptor descriptor, int width, int height, DecodeOptions options) throws IOException {
        // decode does not repeat the size check.
        return this.decoder.decode(descriptor, width, height, options);
    }
}
