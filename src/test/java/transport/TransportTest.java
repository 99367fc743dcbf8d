/*
 * Tests Dispatcher's upload against a JDK HttpServer bound to a free loopback port. The request
 * must carry a gzipped JSON batch, content headers and an optional API key header. The response's
 * status, redirect Location and nextRequestWaitMillis must come back in an UploadResponse. The
 * handler stores the headers and the decompressed body in `received` and picks its reply by
 * request path.
 */
package transport;

import static org.junit.Assert.*;

import androidx.biometric.f_2;
import backend.CctBackend;
import com.sun.net.httpserver.HttpServer;
import editor.UploadResponse;
import event.TransportEvent;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.GZIPInputStream;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.LogBatch;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    private final CctBackend backend = new CctBackend(5000);
    private final Dispatcher dispatcher = new Dispatcher(backend, 0);
    private final Map<String, String> received = new HashMap<>();
    private HttpServer server;
    private URL url;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which the URL below reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            for (String header : new String[] {"Content-Encoding", "Content-Type", "X-Goog-Api-Key"}) {
                received.put(header, exchange.getRequestHeaders().getFirst(header));
            }
            // The body is always gunzipped, so a request sent without gzip would make the handler
            // throw.
            received.put("body", new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            // The wait time is sent as a string, and "other" is a key the reader must skip.
            byte[] body = "{\"other\":[1],\"nextRequestWaitMillis\":\"1234\"}".getBytes(StandardCharsets.UTF_8);
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/new");
                // A length of -1 means the 307 reply has no body, only the Location header.
                exchange.sendResponseHeaders(307, -1);
            } else if (path.equals("/busy")) {
                exchange.sendResponseHeaders(503, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private UploadResponse upload(String path, List<Object> requests, String key) throws IOException {
        return dispatcher.upload(new f_2(new URL(url, path), new LogBatch(requests), key));
    }

    @Test
    public void uploadPostsTheGzippedBatchAndReadsTheWaitTime() throws IOException {
        // The UUID encoder turns new UUID(0, 1) into "id-00000000-0000-0000-0000-000000000001"
        // inside the logRequest array.
        backend.encoder.config.valueEncoders.put(UUID.class, (value, context) -> context.add("id-" + value));
        UploadResponse response = upload("/", List.of("event", 7, new UUID(0, 1)), "secret");
        assertEquals(200, response.code);
        assertEquals(1234L, response.nextRequestWaitMillis);
        assertEquals("{\"logRequest\":[\"event\",7,\"id-00000000-0000-0000-0000-000000000001\"]}", received.get("body"));
        assertEquals("gzip", received.get("Content-Encoding"));
        assertEquals("application/json", received.get("Content-Type"));
        assertEquals("secret", received.get("X-Goog-Api-Key"));
        // With a null key the header must be left out entirely.
        upload("/", List.of(), null);
        assertNull(received.get("X-Goog-Api-Key"));
    }

    @Test
    public void statusCodesRedirectsAndFailures() throws IOException {
        UploadResponse moved = upload("/moved", List.of(), null);
        assertEquals(307, moved.code);
        assertEquals(new URL("http://127.0.0.1/new"), moved.redirectUrl);
        assertEquals(503, upload("/busy", List.of(), null).code);
        // A batch element that no encoder handles should come back as code 400.
        assertEquals(400, upload("/", List.of(new Object()), null).code);
        int port = url.getPort();
        // Once the server is stopped, the connection failure is expected to come back as code 500
        // rather than as an exception.
        server.stop(0);
        assertEquals(500, dispatcher.upload(new f_2(new URL("http://127.0.0.1:" + port + "/"), new LogBatch(List.of()), null)).code);
    }

    @Test
    public void errorReporterTellsTheListenerForEveryKind() {
        List<TransportEvent> errors = new ArrayList<>();
        Transporter owner = new Transporter(errors::add);
        TransportEvent event = new TransportEvent();
        // Kinds 0 and 5 both pass the event to the owner's listener.
        new ErrorReporter(owner, event, 0).run();
        new ErrorReporter(owner, event, 5).run();
        assertEquals(List.of(event, event), errors);
    }
}
