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
 * Shares one iz server per URL between requests. a counts active requests, and the server is shut
 * down when the count reaches zero.
 */
final class kz
{
  private final le f;
  private final String b;
  private final o9 e;
  private final List<o9> d;
  private volatile iz c;
  private final AtomicInteger a = new AtomicInteger(0);
  
  public kz(String url, le config)
  {
    b = ri0.d(url);
    f = ri0.d(config);
    d = new CopyOnWriteArrayList();
    e = new a(url, d);
  }
  
  private iz b()
    throws lk0
  {
    nz source = new nz(b, f.d, f.e);
    jr cache = new jr(f.a(b), f.c);
    iz server = new iz(source, cache);
    server.t(e);
    return server;
  }
  
  /**
   * Synchronized so concurrent first requests create only one server, and so the request is
   * counted before another request's end can stop that server.
   */
  private synchronized void d()
    throws lk0
  {
    c = c == null ? b() : c;
    a.incrementAndGet();
  }
  
  /**
   * After the last request ends, the server is stopped and cleared. A later request builds a new
   * one.
   */
  private synchronized void a()
  {
    if (a.decrementAndGet() <= 0)
    {
      c.m();
      c = null;
    }
  }
  
  public void c(ov request, Socket socket)
    throws lk0, IOException
  {
    d();
    try
    {
      c.s(request, socket);
      return;
    }
    finally
    {
      // Runs even when s throws, so the active count always goes back down.
      a();
    }
  }
  
  /**
   * Reposts progress to the main looper, so the listeners in the shared list are called on the
   * main thread.
   */
  private static final class a
    extends Handler
    implements o9
  {
    private final String b;
    private final List<o9> c;
    
    public a(String url, List<o9> listeners)
    {
      super(Looper.getMainLooper());
      b = url;
      c = listeners;
    }
    
    @Override
    public void a(File file, String url, int progress)
    {
      Message message = obtainMessage();
      message.arg1 = progress;
      message.obj = file;
      sendMessage(message);
    }
    
    @Override
    public void handleMessage(Message message)
    {
      Iterator<o9> iterator = c.iterator();
      while (iterator.hasNext()) {
        // Reports the url given at construction, not the one passed to a.
        iterator.next().a((File)message.obj, b, message.arg1);
      }
    }
  }
}
