// Stand-in for Google Mobile Ads: internal.client.zzba, the holder of the client's config flags.
// zzc() gives the flag registry; b(flag) gives a flag's value: the system property named by the
// flag when it is set (read as the type of the flag's default), else the default.
package com.google.android.gms.ads.internal.client;

public final class zzba {
    private static final zzba REGISTRY = new zzba();

    public static zzba zzc() {
        return REGISTRY;
    }

    public Object b(Flag flag) {
        String value = System.getProperty(flag.name);
        if (value == null) {
            return flag.defaultValue;
        }
        return flag.defaultValue instanceof Boolean ? (Object) Boolean.valueOf(value) : value;
    }

    /** A named flag with its default value. */
    public static final class Flag {
        final String name;
        final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
