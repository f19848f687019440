/*
 * Declares the signal flags as keys with defaults: context signals and device info are on unless
 * configured off, while the extra cache, remote sync and remote client are off.
 */
package androidx;

import com.google.android.gms.ads.internal.client.zzba;

/** The config flags the signal provider reads through {@code zzba.zzc().b(flag)}. */
final class ConfigFlags {
    static final zzba.Flag CONTEXT_SIGNALS_ENABLED = new zzba.Flag("gads.signals.context_signals", Boolean.TRUE);
    static final zzba.Flag DEVICE_INFO_ENABLED = new zzba.Flag("gads.signals.device_info", Boolean.TRUE);
    static final zzba.Flag EXTRA_CACHE_ENABLED = new zzba.Flag("gads.signals.extra_cache", Boolean.FALSE);
    /** Remote client writes are synced to the disk before they count as saved. */
    static final zzba.Flag REMOTE_CLIENT_OPTION = new zzba.Flag("gads.signals.remote_sync", Boolean.FALSE);
    /** Programs are stored and read by the remote client instead of the cache client. */
    static final zzba.Flag USE_REMOTE_CLIENT = new zzba.Flag("gads.signals.use_remote_client", Boolean.FALSE);
    /** URL of the program source (file: or a loopback http:); empty when there is none. */
    static final zzba.Flag PROGRAM_SOURCE = new zzba.Flag("gads.signals.program_source", "");

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private ConfigFlags() {
    }
}
