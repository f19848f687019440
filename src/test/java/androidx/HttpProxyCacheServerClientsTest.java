/*
 * Tests that HttpProxyCacheServerClients lets concurrent players share one origin fetch and one
 * proxy cache. It also checks that cache progress reaches every listener on the main thread and
 * that the cache is cleared once the last client is done. A local HttpServer serves as the origin
 * and blocks until released. Each play call connects a loopback socket pair, runs processRequest
 * on one end in the pool and reads the other end to EOF. Private fields are read by reflection to
 * watch the client count and the cache.
 */
package androidx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpProxyCacheServerClientsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * Reads a private field by name, so renaming listeners, clientsCount or proxyCache in that
     * class breaks these tests.
     */
    private static Object field(HttpProxyCacheServerClients clients, String name) throws Exception {
        Field field = HttpProxyCacheServerClients.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(clients);
    }

    /**
     * Polls for up to about five seconds (500 × 10 ms) and then asserts, so a condition that never
     * holds fails instead of hanging.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Hands HttpProxyCacheServerClients the accepted end of a loopback connection, as an accept loop does. */
    private Future<byte[]> play(HttpProxyCacheServerClients clients) throws IOException {
        // A backlog of 1 is enough for the one connection. The listening socket is closed when the
        // try block ends, which leaves both connected sockets open.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Socket player = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Socket accepted = server.accept();
            pool.submit(() -> {
                // Closing the accepted socket after processRequest ends the player's stream, so
                // readAllBytes in the second task can return.
                try (Socket socket = accepted) {
                    clients.processRequest(new GetRequest(0, false), socket);
                }
                return null;
            });
            return pool.submit(() -> player.getInputStream().readAllBytes());
        }
    }

    @Test
    public void concurrentRequestsShareOneServerThatShutsAfterTheLast() throws Exception {
        byte[] video = new byte[100_000];
        new Random(7).nextBytes(video);
        AtomicInteger hits = new AtomicInteger();
        // The origin handler waits on this semaphore, which starts with zero permits, so the
        // single fetch stays blocked until both players are connected.
        Semaphore release = new Semaphore(0);
        HttpServer origin = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        origin.createContext("/v.mp4", exchange -> {
            hits.incrementAndGet();
            release.acquireUninterruptibly();
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        origin.start();
        try {
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/v.mp4";
            // The cache lives in the temporary folder, with a 1 << 20 byte limit that fits the 100
            // 000-byte video.
            HttpProxyCacheServerClients clients = new HttpProxyCacheServerClients(url, new ProxyCacheConfig(folder.getRoot(), 1 << 20, 5000, Collections.emptyMap()));
            List<String> reports = new CopyOnWriteArrayList<>();
            for (String name : new String[] {"first", "second"}) {
                ((List<CacheListener>) field(clients, "listeners")).add((file, reported, percents) -> reports.add(
                        (Looper.myLooper() == Looper.getMainLooper() && url.equals(reported) ? name : "wrong") + " " + percents));
            }
            AtomicInteger active = (AtomicInteger) field(clients, "clientsCount");
            List<Future<byte[]>> responses = List.of(play(clients), play(clients));
            // Releasing the origin only after both clients are counted makes the two requests
            // overlap on one cache.
            await(() -> active.get() == 2);
            release.release();
            for (Future<byte[]> response : responses) {
                byte[] bytes = response.get(10, TimeUnit.SECONDS);
                // Only the tail of each response is compared, since the body follows the proxy's
                // headers.
                assertArrayEquals(video, Arrays.copyOfRange(bytes, bytes.length - video.length, bytes.length));
            }
            // A single hit shows that the second player was served from the shared fetch rather
            // than a second origin request.
            assertEquals(1, hits.get());
            assertNull(field(clients, "proxyCache"));

            // Listener calls are posted to the main looper, so they run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(reports.stream().anyMatch(r -> r.startsWith("first ")) && reports.stream().anyMatch(r -> r.startsWith("second ")));
            assertFalse(reports.toString().contains("wrong"));

            Socket closed = new Socket();
            closed.close();
            // A request on an already closed socket throws, yet the client count still returns to
            // 0 and no cache is left behind.
            assertThrows(IOException.class, () -> clients.processRequest(new GetRequest(0, false), closed));
            assertEquals(0, active.get());
            assertNull(field(clients, "proxyCache"));
        } finally {
            pool.shutdownNow();
            origin.stop(0);
        }
    }
}
