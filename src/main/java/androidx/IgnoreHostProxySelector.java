/*
 * Makes connections to one host and port bypass the proxy. install puts an instance in place as
 * the JVM-wide default ProxySelector, wrapping the previous default. select returns a direct route
 * for the matching URI and defers everything else, as does connectFailed, to that previous
 * selector.
 */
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
class IgnoreHostProxySelector
  extends ProxySelector
{
  /**
   * The same fixed-size list is returned for every matching URI.
   */
  private static final List<Proxy> NO_PROXY_LIST = Arrays.asList(Proxy.NO_PROXY);
  private final ProxySelector defaultProxySelector;
  private final String hostToIgnore;
  private final int portToIgnore;
  
  IgnoreHostProxySelector(ProxySelector selector, String host, int port)
  {
    defaultProxySelector = ProxyPreconditions.checkNotNull(selector);
    hostToIgnore = ProxyPreconditions.checkNotNull(host);
    portToIgnore = port;
  }
  
  /**
   * Replaces the process-wide default selector and keeps the previous default as the fallback.
   */
  static void install(String host, int port)
  {
    // A second install wraps the first, so both ignored hosts go direct.
    ProxySelector.setDefault(new IgnoreHostProxySelector(ProxySelector.getDefault(), host, port));
  }
  
  @Override
  public void connectFailed(URI uri, SocketAddress address, IOException e)
  {
    defaultProxySelector.connectFailed(uri, address, e);
  }
  
  @Override
  public List<Proxy> select(URI uri)
  {
    // Needs an exact port match. A URI without an explicit port reports -1 and falls through.
    if (hostToIgnore.equals(uri.getHost()) && portToIgnore == uri.getPort()) {
      return NO_PROXY_LIST;
    }
    return defaultProxySelector.select(uri);
  }
}
