/*
 * Dispatches an onPrecacheEvent message that reports finished precaching, carrying the source, the
 * cached source and the total byte count as parameters.
 */
package androidx;

import java.util.HashMap;

final class PrecacheCompleteTask implements Runnable {
    final String cachedSrc;
    final PrecacheEventSource owner;
    final String src;
    final int totalBytes;

    PrecacheCompleteTask(PrecacheEventSource owner, String src, String cachedSrc, int totalBytes) {
        this.owner = owner;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalBytes = totalBytes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap params = new HashMap();
        params.put("event", "precacheComplete");
        params.put("src", this.src);
        params.put("cachedSrc", this.cachedSrc);
        // Every value is a string, so totalBytes 2048 is sent as "2048".
        params.put("totalBytes", Integer.toString(this.totalBytes));
        PrecacheEventSource.dispatchEvent(this.owner, "onPrecacheEvent", params);
    }
}
