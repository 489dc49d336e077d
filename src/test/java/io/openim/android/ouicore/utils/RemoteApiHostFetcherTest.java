/*
 * Tests fetching the API host list from configured URLs and ranking hosts by health. Each test
 * starts loopback servers through serve(), points RemoteApiHostListSource at their URLs with
 * installFromApp, then calls RemoteApiHostFetcher. Health ranking talks to HTTPS servers that
 * share one self-signed certificate, made once by loopbackTls(). That method also sets the JVM
 * trust store properties, so it must run before any client is built. tearDown stops every server
 * and installs a fixed source again.
 */
package io.openim.android.ouicore.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class RemoteApiHostFetcherTest {
    /**
     * Every started server is recorded here so tearDown stops it, even when an assertion failed
     * partway through.
     */
    private final List<HttpServer> servers = new ArrayList<>();
    /**
     * Counts requests to the backup list, so a test can show the backup was fetched only when
     * needed.
     */
    private final AtomicInteger secondHits = new AtomicInteger();

    /** The clients keep the trust store they were built with, so it is set before the first one. */
    @BeforeClass
    public static void trustLoopbackCertificate() throws Exception {
        loopbackTls();
    }

    @After
    public void tearDown() {
        for (HttpServer s : servers) s.stop(0);
        // The source is static, so it is reinstalled here to keep later tests from reading URLs of
        // servers that were just stopped.
        RemoteApiHostListSource.installFromApp("https://hostlist.example/api.txt", "");
    }

    /** A plain HTTP server on loopback answering path with status and body. */
    private String serve(String path, int status, String body, AtomicInteger hits) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the returned URL. A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, ex -> {
            // hits is null for servers whose request count no test checks.
            if (hits != null) hits.incrementAndGet();
            reply(ex, status, body);
        });
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, not the character count. Closing the body stream
        // ends the exchange.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Hosts on closed loopback ports: the health probe fails at once, so they count as unhealthy. */
    private static String closed(int n) {
        return "127.0.0.1:" + n;
    }

    @Test
    public void commaListIsNormalisedToHostAndPort() throws Exception {
        String url = serve("/list", 200, " https://127.0.0.1:1/openChat/ , http://localhost:2,127.0.0.1:3 ", null);
        RemoteApiHostListSource.installFromApp(url);
        assertEquals(Arrays.asList(closed(1), "localhost:2", closed(3)), RemoteApiHostFetcher.fetchPlainTextHosts());
    }

    @Test
    public void base64ListIsDecoded() throws Exception {
        // NO_WRAP keeps the encoded text on one line. The fetcher is expected to decode it to the
        // same comma list and return both hosts.
        String encoded = Base64.encodeToString("127.0.0.1:4,127.0.0.1:5".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        RemoteApiHostListSource.installFromApp(serve("/list", 200, encoded, null));
        assertEquals(Arrays.asList(closed(4), closed(5)), RemoteApiHostFetcher.fetchPlainTextHosts());
    }

    @Test
    public void secondSourceIsUsedOnlyWhenTheFirstGivesNoHost() throws Exception {
        String second = serve("/backup", 200, "127.0.0.1:7,127.0.0.1:8", secondHits);
        // The first source answers 500, so the hosts come from the second, which is hit once.
        RemoteApiHostListSource.installFromApp(serve("/list", 500, "down", null), second);
        assertEquals(Arrays.asList(closed(7), closed(8)), RemoteApiHostFetcher.fetchPlainTextHosts());
        assertEquals(1, secondHits.get());

        // With a working first source, its first host is returned and the backup count stays at 1,
        // which shows the second source was not contacted.
        RemoteApiHostListSource.installFromApp(serve("/good", 200, "127.0.0.1:5,127.0.0.1:6", null), second);
        assertEquals(closed(5), RemoteApiHostFetcher.fetchPlainTextHost());
        assertEquals(1, secondHits.get());
    }

    @Test
    public void hostsAnsweringStatusOkAreRankedFirst() throws Exception {
        // Both servers answer HTTP 200, so the ranking has to tell them apart by the status field
        // in the body.
        HttpsServer healthy = httpsHealthServer("{\"status\":\"ok\"}");
        HttpsServer failing = httpsHealthServer("{\"status\":\"down\"}");
        String ok = "127.0.0.1:" + healthy.getAddress().getPort();
        String down = "127.0.0.1:" + failing.getAddress().getPort();
        // Input down, closed(9), ok gives ok, down, closed(9): only the healthy host moves up, and
        // the others keep their relative order.
        assertEquals(Arrays.asList(ok, down, closed(9)),
                RemoteApiHostHealthRanker.rankByHealthLatency(Arrays.asList(down, closed(9), ok)));
        // With no healthy host the list keeps its order.
        assertEquals(Arrays.asList(closed(9), down),
                RemoteApiHostHealthRanker.rankByHealthLatency(Arrays.asList(closed(9), down)));
    }

    private HttpsServer httpsHealthServer(String body) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every HTTPS server shares the one cached context, and so the one certificate the trust
        // store holds.
        server.setHttpsConfigurator(new HttpsConfigurator(loopbackTls()));
        server.createContext(RemoteApiHostHealthRanker.OPEN_CHAT_HEALTH_PATH, ex -> reply(ex, 200, body));
        server.start();
        servers.add(server);
        return server;
    }

    /**
     * Built on first use and reused for the whole class, so keytool runs at most once.
     */
    private static SSLContext tls;

    /** A self-signed certificate for 127.0.0.1, trusted as the JVM's trust store. */
    private static synchronized SSLContext loopbackTls() throws Exception {
        if (tls != null) return tls;
        // Only the unique temporary path is wanted. The empty file is deleted so keytool creates a
        // new keystore there instead of finding an empty file.
        File store = File.createTempFile("loopback", ".p12");
        store.delete();
        store.deleteOnExit();
        // Uses the keytool of the JDK running the tests.
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "loopback", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .inheritIO().start();
        // A nonzero keytool exit fails the setup here instead of later with a missing keystore.
        assertEquals(0, p.waitFor());
        // The same self-signed file serves as keystore and trust store, so default SSL clients
        // built after this trust the servers' certificate.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        tls = SSLContext.getInstance("TLS");
        // Null trust managers and random source mean the defaults. The servers only need the key
        // managers to present the certificate.
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }
}
