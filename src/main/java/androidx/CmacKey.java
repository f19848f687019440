/*
 * Holds a CMAC key's parameters, key material and optional id requirement. getOutputPrefix builds
 * the bytes placed before tags according to the variant, and both parameter getters return the
 * same parameters object.
 */
package androidx;

import java.nio.ByteBuffer;

import javax.annotation.Nullable;

public final class CmacKey extends MacKey {
    private final CmacParameters parameters;
    private final KeyMaterial key;
    @Nullable
    private final Integer idRequirement;

    @Override
    public final Parameters getParameters() {
        return this.parameters;
    }

    @Override
    public final MacParameters getMacParameters() {
        return this.parameters;
    }

    @Override
    public final ByteSequence getOutputPrefix() {
        if (this.parameters.getVariant() == CmacVariant.NO_PREFIX) {
            return ByteSequence.of(new byte[0]);
        }
        if (this.parameters.getVariant() == CmacVariant.LEGACY_ZERO_PREFIX || this.parameters.getVariant() == CmacVariant.ZERO_PREFIX) {
            // The prefix is five bytes: a 0 marker, then the id in big-endian order, which is
            // ByteBuffer's default; id 258 gives 00 00 00 01 02. Prefixed variants need a non-null
            // idRequirement, or unboxing throws NullPointerException.
            return ByteSequence.of(ByteBuffer.allocate(5).put((byte) 0).putInt(this.idRequirement.intValue()).array());
        }
        if (this.parameters.getVariant() == CmacVariant.STANDARD_PREFIX) {
            // Same five-byte layout, with marker 1 in place of 0.
            return ByteSequence.of(ByteBuffer.allocate(5).put((byte) 1).putInt(this.idRequirement.intValue()).array());
        }
        throw new IllegalStateException("Unknown AesCmacParameters.Variant: ".concat(String.valueOf(this.parameters.getVariant())));
    }

    CmacKey(CmacParameters parameters, KeyMaterial key, Integer idRequirement, CmacKeyAccess access) {
        this.parameters = parameters;
        this.key = key;
        this.idRequirement = idRequirement;
    }
}
