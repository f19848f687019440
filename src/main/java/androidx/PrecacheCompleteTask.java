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
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        PrecacheEventSource.dispatchEvent(this.owner, "onPrecacheEvent", hashMap);
    }
}
