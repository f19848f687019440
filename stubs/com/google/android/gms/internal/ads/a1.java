// Stand-in for Google Mobile Ads: internal.ads.a1, the metadata of a signal program: its program
// version (Q), package version (P) and expiry time in seconds since the epoch (0 when absent).
package com.google.android.gms.internal.ads;

public final class a1 {
    private final String programVersion;
    private final String packageVersion;
    private final long expirySeconds;

    a1(String programVersion, String packageVersion, long expirySeconds) {
        this.programVersion = programVersion;
        this.packageVersion = packageVersion;
        this.expirySeconds = expirySeconds;
    }

    public String Q() {
        return programVersion;
    }

    public String P() {
        return packageVersion;
    }

    public long expirySeconds() {
        return expirySeconds;
    }
}
