// Stand-in for the catalogue server https://files.example/ (unreachable here): a small static
// HTTPS file server serving stubs/server/files by URL path. It listens on port 443 of the address
// files.example resolves to, which -Djdk.net.hosts.file=stubs/server/hosts makes this machine; its
// certificate (stubs/server/server.p12) is trusted through stubs/server/truststore.p12.
// Paths are relative to the repository root, the working directory of runs and tests.
package aani.brothers.iconchanger.stub;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CatalogueServer {
    // A system property marks the server as running JVM-wide, so that a copy of this class in
    // another class loader (Robolectric loads test classes per sandbox) does not bind again.
    private static final String RUNNING = "aani.brothers.iconchanger.stub.CatalogueServer.running";
    private static HttpsServer server;

    private CatalogueServer() {}

    /** Starts the server; does nothing when this JVM already runs it. */
    public static void start() throws Exception {
        synchronized (RUNNING) { // an interned literal: one lock across class loaders
            if (System.getProperty(RUNNING) != null) return;
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/server/server.p12")) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);

            Path root = Paths.get("stubs/server/files").toAbsolutePath().normalize();
            HttpsServer s = HttpsServer.create(
                    new InetSocketAddress(InetAddress.getByName("files.example"), 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/", exchange -> {
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            });
            s.start();
            server = s;
            System.setProperty(RUNNING, "true");
        }
    }

    /** Stops the server if this class started it. */
    public static void stop() {
        synchronized (RUNNING) {
            if (server == null) return;
            server.stop(0);
            server = null;
            System.clearProperty(RUNNING);
        }
    }
}
