/*
 * Decodes in two passes over the same descriptor. The first reads only the image bounds. The
 * second decodes pixels at a power-of-two sample size chosen so that both sides stay at least the
 * requested size.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Decodes bitmaps from file descriptors, sampling large images down toward the requested size. */
public class DescriptorBitmapDecoder {
    /** Only regular files, which have a size, can be read a second time after their bounds are read. */
    public boolean handles(ParcelFileDescriptor descriptor) {
        return descriptor.getStatSize() >= 0;
    }

    public DecodedResource<Bitmap> decode(ParcelFileDescriptor descriptor, int width, int height, DecodeOptions options)
            throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        // In the bounds pass only outWidth and outHeight are filled and no pixels are allocated.
        // The descriptor is then read a second time, which is why handles() demands a regular
        // file.
        BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, decodeOptions);
        int sampleSize = 1;
        // Example: for a 4000x3000 image and a 1000x700 request, the size goes from 1 to 2
        // (2000x1500), then to 4 (1000x750), and stops because 4000 / 8 = 500 < 1000. A width or
        // height of 0 or below keeps full size.
        while (width > 0 && height > 0 && decodeOptions.outWidth / (sampleSize * 2) >= width
                && decodeOptions.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, decodeOptions);
        if (bitmap == null) {
            throw new IOException("Cannot decode a bitmap from " + descriptor);
        }
        return new DecodedResource<>(bitmap);
    }
}
