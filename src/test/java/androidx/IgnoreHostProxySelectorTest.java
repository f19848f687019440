/*
 * Checks that installing IgnoreHostProxySelector for one host and port gives a direct connection
 * for exactly that address and passes every other URI to the default selector that was in place
 * before. The test sets a recording default first, installs over it, probes the matching URI and
 * near misses, and restores the JVM-wide default in finally so later tests are unaffected.
 */
package androidx;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.*;
import java.util.List;
import org.junit.Test;

public class IgnoreHostProxySelectorTest {

    @Test
    public void bypassesExactlyItsHostAndPortAndLeavesTheRestToThePreviousSelector() throws Exception {
        List<Proxy> viaProxy = List.of(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("localhost", 3128)));
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return viaProxy;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            IgnoreHostProxySelector.install("127.0.0.1", 8080);
            ProxySelector selector = ProxySelector.getDefault();
            assertEquals(List.of(Proxy.NO_PROXY), selector.select(new URI("http://127.0.0.1:8080/v")));
            // Each URI differs from the bypassed one in a single part: no port, the next port, or
            // a host name in place of the literal address.
            for (String other : new String[] {"http://127.0.0.1/v", "http://127.0.0.1:8081/v", "http://localhost:8080/v"}) {
                assertEquals(viaProxy, selector.select(new URI(other)));
            }
        } finally {
            ProxySelector.setDefault(previous);
        }
    }
}
