/*
 * Supplies click, query and view signal strings from a signal program that is read from storage,
 * activated through SignalValidator and refreshed in the background. createInstance builds the one
 * shared instance with its logger, storage clients, validator and view reporter. It then tries the
 * stored program with checkCachedSignal and lets refreshIfStale decide whether to hand a
 * RefreshSignalsTask to the executor. refreshSignals parses fetched bytes, saves them through
 * RemoteSignalClient or SignalCacheClient depending on a config flag, and activates the saved
 * copy. Each getter asks the validator for its current collector at call time, and returns an
 * empty string when none is active.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.a1;
import com.google.android.gms.internal.ads.x0;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdSignalProvider implements SignalProvider {
    /**
     * The single shared instance; createInstance sets it under the class lock and never replaces
     * it.
     */
    private static AdSignalProvider instance;
    private final Context context;
    private final SignalLogger logger;
    private final SignalCacheClient cacheClient;
    private final RemoteSignalClient remoteClient;
    private final SignalValidator validator;
    private final ViewReporter viewReporter;
    private final Executor executor;
    /**
     * Comes from SignalVersion.resolve; when SignalVersion.isSupported rejects it, getLatestSignal
     * returns null and refreshIfStale never schedules a fetch.
     */
    private final int clientVersion;
    private final DeviceInfoMonitor deviceInfo;
    private final ExtraSignalCache extraCache;
    /**
     * Seconds since the epoch of the last save that could be read back in refreshSignals. It
     * starts at 0, so the first refreshIfStale call always passes the one-hour check.
     */
    volatile long lastSignalTime = 0;
    /**
     * Guards the staleness check in refreshIfStale; other classes in the package reach it through
     * getLock.
     */
    private final Object lock = new Object();
    /**
     * Becomes true once a program activates, either at startup or after a fetch; isReady reads it
     * under the instance monitor.
     */
    private volatile boolean ready = false;
    /**
     * Has a count of one, released by a successful activation in checkCachedSignal or by the end
     * of any refreshSignals run; later countDown calls have no effect.
     */
    private final CountDownLatch initLatch;
    private volatile boolean saving;
    /**
     * A SignalEventHandler bound to this provider and the program holder; refreshSignals passes it
     * to saveWithInfo.
     */
    private final SignalEventInfo eventInfo;

    /**
     * Delegates with a new cached thread pool as the executor; once an instance exists, the
     * arguments have no effect.
     */
    public static synchronized AdSignalProvider getInstance(String identifier, Context context, boolean remoteEnabled, boolean remoteHost) {
        return createInstance(identifier, context, Executors.newCachedThreadPool(), remoteEnabled, remoteHost);
    }

    /**
     * Builds the instance on the first call only; later calls return it and ignore every argument,
     * including the executor. Three config flags decide whether context signals, the device info
     * monitor and the extra cache exist, so deviceInfo and extraCache can be null.
     */
    @Deprecated
    public static synchronized AdSignalProvider createInstance(String identifier, Context context, Executor executor, boolean remoteEnabled, boolean remoteHost) {
        if (instance == null) {
            SignalConfigBuilder builder = SignalConfig.builder();
            builder.setIdentifier(identifier);
            builder.setRemoteEnabled(remoteEnabled);
            SignalConfig config = builder.build();
            SignalLogger logger = SignalLogger.create(context, executor, remoteHost);
            ContextSignalSource contextSignals = ((Boolean) zzba.zzc().b(ConfigFlags.CONTEXT_SIGNALS_ENABLED)).booleanValue() ? ContextSignalSource.create(context) : null;
            DeviceInfoMonitor deviceInfo;
            if (((Boolean) zzba.zzc().b(ConfigFlags.DEVICE_INFO_ENABLED)).booleanValue()) {
                deviceInfo = DeviceInfoMonitor.create(context, executor);
            } else {
                deviceInfo = null;
            }
            ExtraSignalCache extraCache = null;
            if (((Boolean) zzba.zzc().b(ConfigFlags.EXTRA_CACHE_ENABLED)).booleanValue()) {
                extraCache = new ExtraSignalCache();
            }
            // The task runner and contextInfo are shared with the view reporter, and the view
            // reporter is also handed to the validator.
            final SignalTaskRunner taskRunner = SignalTaskRunner.create(context, executor, logger, config);
            ContextInfo contextInfo = new ContextInfo(context);
            ViewReporter viewReporter = new ViewReporter(config, taskRunner, new ViewInfoCollector(context, contextInfo), contextInfo, contextSignals, deviceInfo, extraCache);
            // Resolved once and given to both storage clients, so they work with the same version
            // as the provider.
            int clientVersion = SignalVersion.resolve(context, logger);
            SignalProgramHolder programHolder = new SignalProgramHolder();
            instance = new AdSignalProvider(context, logger, new SignalCacheClient(context, clientVersion), new RemoteSignalClient(context, clientVersion, new RemoteClientCallback(logger), ((Boolean) zzba.zzc().b(ConfigFlags.REMOTE_CLIENT_OPTION)).booleanValue()), new SignalValidator(context, viewReporter, logger, programHolder), viewReporter, executor, programHolder, clientVersion, deviceInfo, extraCache);
            // The stored program is tried first so collectors can work before any fetch.
            // refreshIfStale always passes its hour check here because lastSignalTime is still 0,
            // and it fetches only if no program is current or it expires within the hour.
            instance.checkCachedSignal();
            instance.refreshIfStale();
        }
        return instance;
    }

    // Fetches a signal program and stores it when its version differs from the stored one.
    static void refreshSignals(AdSignalProvider adSignalProvider) {
        // Start time for every duration passed to the logger below.
        long currentTimeMillis = System.currentTimeMillis();
        String packageVersion = null;
        String programVersion = null;
        // The stored program's metadata values from Q() and P() are passed to the fetch; both stay
        // null when nothing is stored.
        StoredSignal latestSignal = adSignalProvider.getLatestSignal(SignalCacheClient.PROGRAM_TYPE);
        if (latestSignal != null) {
            programVersion = latestSignal.getMetadata().Q();
            packageVersion = latestSignal.getMetadata().P();
        }
        try {
            final FetchResult result = SignalFetcher.fetch(adSignalProvider.context, SignalCacheClient.PROGRAM_TYPE, adSignalProvider.clientVersion, programVersion, packageVersion, "1", adSignalProvider.logger);
            byte[] data = result.data;
            // A null payload falls through to event 5009 below, and an empty one logs 5009 here;
            // in both cases nothing is saved.
            if (data != null) {
                if (data.length == 0) {
                    adSignalProvider.logger.logEvent(5009, System.currentTimeMillis() - currentTimeMillis);
                    return;
                }
                x0 program;
                try {
                    // Only a NullPointerException from parsing is caught here; an
                    // InvalidProtocolBufferException reaches the outer handler and is logged as
                    // error 4002.
                    program = x0.I(ByteString.copyFrom(data), ExtensionRegistryLite.getEmptyRegistry());
                } catch (NullPointerException e) {
                    adSignalProvider.logger.logEvent(2030, System.currentTimeMillis() - currentTimeMillis);
                    return;
                }
                // A program with empty J().Q(), J().P() or K() content is rejected with event 5010
                // before anything is stored.
                if (program.J().Q().isEmpty() || program.J().P().isEmpty() || program.K().toByteArray().length == 0) {
                    adSignalProvider.logger.logEvent(5010, System.currentTimeMillis() - currentTimeMillis);
                    return;
                }
                // Storage is read again after the fetch. If both values match the new program's,
                // nothing is saved and 5010 is logged.
                StoredSignal storedSignal = adSignalProvider.getLatestSignal(SignalCacheClient.PROGRAM_TYPE);
                if (storedSignal != null) {
                    a1 metadata = storedSignal.getMetadata();
                    if (program.J().Q().equals(metadata.Q()) && program.J().P().equals(metadata.P())) {
                        adSignalProvider.logger.logEvent(5010, System.currentTimeMillis() - currentTimeMillis);
                        return;
                    }
                }
                SignalEventInfo info = adSignalProvider.eventInfo;
                int format = result.format;
                boolean stored;
                // With the remote client flag on, result.format picks the save: 3 saves without
                // event info, 4 saves with it, and any other value logs 4009 and stops. With the
                // flag off, the cache client always saves with event info.
                if (((Boolean) zzba.zzc().b(ConfigFlags.USE_REMOTE_CLIENT)).booleanValue()) {
                    if (format == 3) {
                        stored = adSignalProvider.remoteClient.save(program);
                    } else if (format != 4) {
                        adSignalProvider.logger.logEvent(4009, System.currentTimeMillis() - currentTimeMillis);
                        return;
                    } else {
                        stored = adSignalProvider.remoteClient.saveWithInfo(program, info);
                    }
                } else {
                    stored = adSignalProvider.cacheClient.saveWithInfo(program, info);
                }
                // On success the saved copy is read back and activated. lastSignalTime advances
                // even if activation fails, which holds off the next fetch for an hour.
                if (stored) {
                    StoredSignal savedSignal = adSignalProvider.getLatestSignal(SignalCacheClient.PROGRAM_TYPE);
                    if (savedSignal != null) {
                        if (adSignalProvider.validator.activate(savedSignal)) {
                            adSignalProvider.ready = true;
                        }
                        adSignalProvider.lastSignalTime = System.currentTimeMillis() / 1000;
                    }
                } else {
                    adSignalProvider.logger.logEvent(4009, System.currentTimeMillis() - currentTimeMillis);
                }
                return;
            }
            adSignalProvider.logger.logEvent(5009, System.currentTimeMillis() - currentTimeMillis);
        } catch (InvalidProtocolBufferException e) {
            adSignalProvider.logger.logError(4002, System.currentTimeMillis() - currentTimeMillis, e);
        } finally {
            // Runs on every exit, including the early returns and the 4002 error, so the latch is
            // released after any fetch attempt.
            adSignalProvider.initLatch.countDown();
        }
    }

    /**
     * Returns null for an unsupported client version. Otherwise it reads from the client chosen by
     * the same flag refreshSignals uses when saving, so reads and writes go to the same store.
     */
    private final StoredSignal getLatestSignal(int programType) {
        if (!SignalVersion.isSupported(this.clientVersion)) {
            return null;
        }
        if (((Boolean) zzba.zzc().b(ConfigFlags.USE_REMOTE_CLIENT)).booleanValue()) {
            return this.remoteClient.loadSignal(programType);
        } else {
            return this.cacheClient.loadSignal(programType);
        }
    }

    /**
     * Activates the stored program at startup, setting ready and releasing the latch on success. A
     * failed activation returns without logging, while an empty store logs 4013.
     */
    final synchronized void checkCachedSignal() {
        long currentTimeMillis = System.currentTimeMillis();
        StoredSignal signal = getLatestSignal(SignalCacheClient.PROGRAM_TYPE);
        if (signal != null) {
            if (this.validator.activate(signal)) {
                this.ready = true;
                this.initLatch.countDown();
                return;
            }
            return;
        }
        this.logger.logEvent(4013, System.currentTimeMillis() - currentTimeMillis);
    }

    /**
     * Starts not ready, with a latch count of one, and binds eventInfo to this provider and the
     * program holder.
     */
    AdSignalProvider(Context context, SignalLogger logger, SignalCacheClient cacheClient, RemoteSignalClient remoteClient, SignalValidator validator, ViewReporter viewReporter, Executor executor, SignalProgramHolder programHolder, int clientVersion, DeviceInfoMonitor deviceInfo, ExtraSignalCache extraCache) {
        this.context = context;
        this.logger = logger;
        this.cacheClient = cacheClient;
        this.remoteClient = remoteClient;
        this.validator = validator;
        this.viewReporter = viewReporter;
        this.executor = executor;
        this.clientVersion = clientVersion;
        this.deviceInfo = deviceInfo;
        this.extraCache = extraCache;
        this.ready = false;
        this.initLatch = new CountDownLatch(1);
        this.eventInfo = new SignalEventHandler(this, programHolder);
    }

    /**
     * Static accessors give other classes in this package access to the private logger, lock and
     * saving flag.
     */
    static SignalLogger getLogger(AdSignalProvider provider) {
        return provider.logger;
    }

    static Object getLock(AdSignalProvider provider) {
        return provider.lock;
    }

    /**
     * While saving is true, refreshIfStale returns at once.
     */
    static void setSaving(AdSignalProvider provider, boolean saving) {
        provider.saving = saving;
    }

    static boolean isSaving(AdSignalProvider provider) {
        return provider.saving;
    }

    /**
     * Does nothing when the device info flag was off at creation.
     */
    private final void updateDeviceInfo() {
        if (this.deviceInfo != null) {
            this.deviceInfo.update();
        }
    }

    /**
     * saving is checked twice, around taking the lock. A fetch is scheduled only when an hour has
     * passed since lastSignalTime, the current program is absent or expiresWithin(3600) is true,
     * and the client version is supported.
     */
    public final void refreshIfStale() {
        // The unlocked read lets calls skip the lock while a save is in progress; the second read
        // under the lock catches a save that began while the lock was awaited.
        if (!this.saving) {
            synchronized (this.lock) {
                if (!this.saving) {
                    // Example: lastSignalTime 1000 and a current time of 4500 seconds gives 3500,
                    // under 3600, so nothing happens; at 4600 the check passes.
                    if ((System.currentTimeMillis() / 1000) - this.lastSignalTime < 3600) {
                        return;
                    }
                    StoredSignal current = this.validator.getCurrent();
                    if ((current == null || current.expiresWithin(3600)) && SignalVersion.isSupported(this.clientVersion)) {
                        // The task runs on the executor rather than on the calling thread.
                        this.executor.execute(new RefreshSignalsTask(this));
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the same monitor as checkCachedSignal, so it waits while startup activation
     * runs.
     */
    public final synchronized boolean isReady() {
        return this.ready;
    }

    @Override
    public final String getClickSignals(Context context, String clickString, View view) {
        return getClickSignalsWithActivity(context, clickString, view, null);
    }

    /**
     * Shared path for click signals: updates device info, notifies the extra cache, may schedule a
     * refresh, then collects. getClickSignals reaches it with a null activity.
     */
    @Override
    public final String getClickSignalsWithActivity(Context context, String clickString, View view, Activity activity) {
        updateDeviceInfo();
        if (((Boolean) zzba.zzc().b(ConfigFlags.EXTRA_CACHE_ENABLED)).booleanValue()) {
            this.extraCache.onClickRequested();
        }
        refreshIfStale();
        // The collector is fetched on each call, so a program activated by a background refresh is
        // used on the next call.
        SignalCollector collector = this.validator.getCollector();
        if (collector != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String signals = collector.collectClickSignals(context, null, clickString, view, activity);
            // Codes 5000, 5001 and 5002 mark click, query and view results, each logged with the
            // signal string and elapsed milliseconds.
            this.logger.logResult(5000, System.currentTimeMillis() - currentTimeMillis, signals, null);
            return signals;
        }
        return "";
    }

    @Override
    public final String getQuerySignals(Context context) {
        updateDeviceInfo();
        if (((Boolean) zzba.zzc().b(ConfigFlags.EXTRA_CACHE_ENABLED)).booleanValue()) {
            this.extraCache.onQueryRequested();
        }
        refreshIfStale();
        SignalCollector collector = this.validator.getCollector();
        if (collector != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String signals = collector.collectQuerySignals(context, null);
            this.logger.logResult(5001, System.currentTimeMillis() - currentTimeMillis, signals, null);
            return signals;
        }
        return "";
    }

    @Override
    public final String getViewSignals(Context context, View view, Activity activity) {
        updateDeviceInfo();
        if (((Boolean) zzba.zzc().b(ConfigFlags.EXTRA_CACHE_ENABLED)).booleanValue()) {
            this.extraCache.onViewRequested(context, view);
        }
        refreshIfStale();
        SignalCollector collector = this.validator.getCollector();
        if (collector != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String signals = collector.collectViewSignals(context, null, view, activity);
            this.logger.logResult(5002, System.currentTimeMillis() - currentTimeMillis, signals, null);
            return signals;
        }
        return "";
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        SignalCollector collector = this.validator.getCollector();
        if (collector != null) {
            try {
                collector.recordTouch(null, motionEvent);
            } catch (SignalException e) {
                this.logger.logError(e.getErrorCode(), -1, e);
            }
        }
    }

    @Override
    public final void reportTouch(int x, int y, int action) {
    }

    @Override
    public final void setView(View view) {
        this.viewReporter.attachView(view);
    }
}
