package androidx;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventReporter implements AdLoadFailedCallback, AdLoadedCallback, AdDataCallback
{
    private final EventSender reporter;
    private final EventParamsBuilder eventBuilder;

    /*
    Reports a failed load together with the error details from zze.
    */
    @Override
    public final void onAdFailedToLoad(zze error)
    {
        // Entries are put before reporter.send runs, so the report includes the action, zza converted
        // by String.valueOf, and zzc as given.
        eventBuilder.getParams().put("action", "ftl");
        eventBuilder.getParams().put("ftl", String.valueOf(error.zza));
        eventBuilder.getParams().put("ed", error.zzc);
        reporter.send(eventBuilder.getParams());
    }

    @Override
    public final void onAdLoaded()
    {
        eventBuilder.getParams().put("action", "loaded");
        reporter.send(eventBuilder.getParams());
    }

    public AdEventReporter(EventParamsBuilder eventBuilder, EventSender reporter)
    {
        this.eventBuilder = eventBuilder;
        this.reporter = reporter;
    }

    @Override
    public final void onAdMetadata(AdMetadata adMetadata)
    {
        eventBuilder.addAdMetadata(adMetadata);
    }

    @Override
    public final void onImpressionData(AdImpressionData impressionData)
    {
        eventBuilder.addImpressionData(impressionData.values);
    }

}
