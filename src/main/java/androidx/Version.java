package androidx;

/**
 * A version made of major, minor and patch parts. The major part is always zero and takes
 * no part in equality.
 */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public static final Version ZERO = new Version(0, 0, 0);
    public static final Codec converter = DefaultCodec.INSTANCE;

    public Version(final int major, final int minor, final int patch) {
        // The major argument is discarded. Every instance stores 0.
        this.major = 0;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Version) {
            final Version version = (Version) o;
            return minor == version.minor && patch == version.patch;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only minor and patch are hashed, matching equals. Example: Version(3, 1, 2) hashes to (1
        // + 16337) * 31 + 2 = 506480.
        return (minor + 16337) * 31 + patch;
    }
}
