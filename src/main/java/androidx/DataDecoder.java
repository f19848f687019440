/*
 * handles says whether decode applies to the data; decode takes a target width and height and may
 * throw IOException.
 */
package androidx;

import java.io.IOException;

/** Decodes data of type T into resources of type Z. */
public interface DataDecoder<T, Z> {
    /** Whether this decoder can decode the data. */
    boolean handles(T source, DecodeOptions options);

    DecodedResource<Z> decode(T source, int width, int height, DecodeOptions options) throws IOException;
}
