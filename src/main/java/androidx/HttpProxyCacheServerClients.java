/*
 * Keeps one lazily built HttpProxyCache for a url, shares it between concurrent requests, and
 * discards it once none remain, so the next request builds a fresh one. processRequest counts the
 * request in, serves it, and always counts it out, both under this object's monitor. Cache
 * progress reaches the listeners list through UiListenerHandler, which moves the calls onto the
 * main thread.
 */
package androidx;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shares one HttpProxyCache server per URL between requests. clientsCount counts active requests,
 * and the server is shut down when the count reaches zero.
 */
final class HttpProxyCacheServerClients
{
  private final ProxyCacheConfig config;
  private final String url;
  private final CacheListener uiCacheListener;
  /**
   * Shared with UiListenerHandler, which iterates it on the main thread.
   */
  private final List<CacheListener> listeners;
  /**
   * Volatile because processRequest reads it outside the monitor.
   */
  private volatile HttpProxyCache proxyCache;
  private final AtomicInteger clientsCount = new AtomicInteger(0);
  
  public HttpProxyCacheServerClients(String url, ProxyCacheConfig config)
  {
    this.url = ProxyPreconditions.checkNotNull(url);
    this.config = ProxyPreconditions.checkNotNull(config);
    listeners = new CopyOnWriteArrayList<>();
    uiCacheListener = new UiListenerHandler(url, listeners);
  }
  
  private HttpProxyCache newHttpProxyCache()
    throws ProxyCacheException
  {
    // Every new server gets a new source and FileCache, both built from the same config and url.
    HttpUrlSource source = new HttpUrlSource(url, config.timeoutMs, config.headers);
    FileCache cache = new FileCache(config.cacheFile(url), config.maxCacheBytes);
    HttpProxyCache server = new HttpProxyCache(source, cache);
    server.registerCacheListener(uiCacheListener);
    return server;
  }
  
  /**
   * Synchronized so concurrent first requests create only one server, and so the request is
   * counted before another request's end can stop that server.
   */
  private synchronized void startProcessRequest()
    throws ProxyCacheException
  {
    proxyCache = proxyCache == null ? newHttpProxyCache() : proxyCache;
    // The count is raised while the monitor is still held, so a concurrent finish cannot see zero
    // and shut down the server that was just taken.
    clientsCount.incrementAndGet();
  }
  
  /**
   * After the last request ends, the server is stopped and cleared. A later request builds a new
   * one.
   */
  private synchronized void finishProcessRequest()
  {
    // For example, with two requests the count goes 1, 2, then 1 when the first ends and 0 when
    // the second ends, and only the second end shuts down.
    if (clientsCount.decrementAndGet() <= 0)
    {
      proxyCache.shutdown();
      proxyCache = null;
    }
  }
  
  public void processRequest(GetRequest request, Socket socket)
    throws ProxyCacheException, IOException
  {
    startProcessRequest();
    try
    {
      // Read outside the monitor. The count taken just above keeps another request's finish from
      // clearing it.
      proxyCache.processRequest(request, socket);
    }
    finally
    {
      // Runs even when processRequest throws, so the active count always goes back down.
      finishProcessRequest();
    }
  }
  
  /**
   * Reposts progress to the main looper, so the listeners in the shared list are called on the
   * main thread.
   */
  private static final class UiListenerHandler
    extends Handler
    implements CacheListener
  {
    private final String url;
    private final List<CacheListener> listeners;
    
    public UiListenerHandler(String url, List<CacheListener> listeners)
    {
      // Bound to the main looper, so handleMessage runs on the main thread whichever thread calls
      // onCacheAvailable.
      super(Looper.getMainLooper());
      this.url = url;
      this.listeners = listeners;
    }
    
    @Override
    public void onCacheAvailable(File file, String url, int progress)
    {
      // Only the progress and the file travel in the message, because the url comes from the
      // field.
      Message message = obtainMessage();
      message.arg1 = progress;
      message.obj = file;
      sendMessage(message);
    }
    
    @Override
    public void handleMessage(Message message)
    {
      // CopyOnWriteArrayList iterates a snapshot, so listeners added or removed during the loop do
      // not affect it.
      Iterator<CacheListener> iterator = listeners.iterator();
      while (iterator.hasNext()) {
        // Reports the url given at construction, not the one passed to onCacheAvailable.
        iterator.next().onCacheAvailable((File)message.obj, url, message.arg1);
      }
    }
  }
}
