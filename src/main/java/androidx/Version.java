package androidx;

/**
 * A version made of major, minor and patch parts; all three take part in equality.
 */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;
    public static final Version ZERO = new Version(0, 0, 0);
    public static final Codec converter = DefaultCodec.INSTANCE;

    public Version(final int major, final int minor, final int patch) {
        this.major = major;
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
            return major == version.major && minor == version.minor && patch == version.patch;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All three parts are hashed, matching equals. Example: Version(3, 1, 2) hashes to
        // ((3 + 16337) * 31 + 1) * 31 + 2 = 15702773.
        return ((major + 16337) * 31 + minor) * 31 + patch;
    }
}
