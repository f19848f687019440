package androidx;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventReporter implements u04, jz3, wx3
{
    private final zj4 reporter;
    private final nj4 eventBuilder;

    /*
    Reports a failed load together with the error details from zze.
    */
    @Override
    public final void e(zze error)
    {
        // Entries are put before reporter.e runs, so the report includes the action, zza converted
        // by String.valueOf, and zzc as given.
        eventBuilder.a().put("action", "ftl");
        eventBuilder.a().put("ftl", String.valueOf(error.zza));
        eventBuilder.a().put("ed", error.zzc);
        reporter.e(eventBuilder.a());
    }

    @Override
    public final void zzn()
    {
        eventBuilder.a().put("action", "loaded");
        reporter.e(eventBuilder.a());
    }

    public AdEventReporter(nj4 eventBuilder, zj4 reporter)
    {
        this.eventBuilder = eventBuilder;
        this.reporter = reporter;
    }

    @Override
    public final void U(ti5 adMetadata)
    {
        eventBuilder.b(adMetadata);
    }

    @Override
    public final void g(r33 impressionData)
    {
        eventBuilder.c(impressionData.b);
    }

}
