package androidx;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * Disables proxying for one host and port only. Every other URI, and each connection failure, goes
 * to the wrapped selector.
 */
class l00
  extends ProxySelector
{
  private static final List<Proxy> d = Arrays.asList(new Proxy[] { Proxy.NO_PROXY });
  private final ProxySelector a;
  private final String b;
  private final int c;
  
  l00(ProxySelector selector, String host, int port)
  {
    a = ri0.d(selector);
    b = ri0.d(host);
    c = port;
  }
  
  /**
   * Replaces the process-wide default selector and keeps the previous default as the fallback.
   */
  static void a(String host, int port)
  {
    ProxySelector selector = ProxySelector.getDefault();
    ProxySelector.setDefault(new l00(selector, host, port));
  }
  
  @Override
  public void connectFailed(URI uri, SocketAddress address, IOException e)
  {
    a.connectFailed(uri, address, e);
  }
  
  @Override
  public List<Proxy> select(URI uri)
  {
    // Needs an exact port match. A URI without an explicit port reports -1 and falls through.
    if ((b.equals(uri.getHost())) && (c == uri.getPort())) {
      return d;
    }
    return a.select(uri);
  }
}
