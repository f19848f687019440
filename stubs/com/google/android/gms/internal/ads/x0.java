// Stand-in for Google Mobile Ads: internal.ads.x0, a signal program message in protocol buffer wire
// format: field 1 the metadata (a1: 1 program version, 2 package version, 3 expiry seconds),
// field 2 the program bytes, as a protobuf ByteString. Absent fields read as empty; unknown fields
// are skipped.
package com.google.android.gms.internal.ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.charset.StandardCharsets;

public final class x0 {
    private final a1 metadata;
    private final ByteString program;
    private final byte[] encoded;

    private x0(a1 metadata, ByteString program, byte[] encoded) {
        this.metadata = metadata;
        this.program = program;
        this.encoded = encoded;
    }

    /** Reads a program; throws InvalidProtocolBufferException when the bytes are not a well-formed message. */
    public static x0 I(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // The registry is never read in this stub, whereas protobuf's own parsers use it to read
        // extension fields.
        byte[] bytes = data.toByteArray();
        Reader reader = new Reader(bytes);
        a1 metadata = new a1("", "", 0);
        byte[] program = new byte[0];
        while (reader.more()) {
            int tag = (int) reader.varint();
            if (tag == (1 << 3 | 2)) {
                Reader meta = new Reader(reader.bytes());
                String programVersion = "";
                String packageVersion = "";
                long expiry = 0;
                while (meta.more()) {
                    int metaTag = (int) meta.varint();
                    if (metaTag == (1 << 3 | 2)) {
                        programVersion = new String(meta.bytes(), StandardCharsets.UTF_8);
                    } else if (metaTag == (2 << 3 | 2)) {
                        packageVersion = new String(meta.bytes(), StandardCharsets.UTF_8);
                    } else if (metaTag == (3 << 3)) {
                        expiry = meta.varint();
                    } else {
                        meta.skip(metaTag);
                    }
                }
                // A repeated field 1 replaces the earlier metadata whole, so values the later copy
                // lacks fall back to empty; protobuf parsers merge repeated message fields
                // instead.
                metadata = new a1(programVersion, packageVersion, expiry);
            } else if (tag == (2 << 3 | 2)) {
                program = reader.bytes();
            } else {
                // A zero tag lands here and is skipped as a varint, whereas protobuf's parser
                // rejects tag 0 as invalid.
                reader.skip(tag);
            }
        }
        return new x0(metadata, ByteString.copyFrom(program), bytes);
    }

    public a1 J() {
        return metadata;
    }

    public ByteString K() {
        return program;
    }

    /** The message in wire format, as it was read. */
    public byte[] toByteArray() {
        return encoded.clone();
    }

    private static final class Reader {
        private final byte[] bytes;
        private int pos;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        boolean more() {
            return pos < bytes.length;
        }

        long varint() throws InvalidProtocolBufferException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= bytes.length) {
                    throw new InvalidProtocolBufferException("truncated varint");
                }
                byte b = bytes[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new InvalidProtocolBufferException("malformed varint");
        }

        byte[] bytes() throws InvalidProtocolBufferException {
            long length = varint();
            if (length < 0 || length > bytes.length - pos) {
                throw new InvalidProtocolBufferException("truncated field");
            }
            byte[] out = new byte[(int) length];
            System.arraycopy(bytes, pos, out, 0, out.length);
            pos += out.length;
            return out;
        }

        void skip(int tag) throws InvalidProtocolBufferException {
            switch (tag & 7) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    bytes();
                    break;
                case 5:
                    pos += 4;
                    break;
                // The group wire types 3 and 4 throw here, whereas protobuf's parser skips groups.
                default:
                    throw new InvalidProtocolBufferException("unknown wire type " + (tag & 7));
            }
            if (pos > bytes.length) {
                throw new InvalidProtocolBufferException("truncated field");
            }
        }
    }
}
