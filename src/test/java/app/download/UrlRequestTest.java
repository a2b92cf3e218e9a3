/*
 * Checks UrlRequest.fetch against a local HttpServer that is started before and stopped after each
 * test: a 200 reply must yield its body, and a 404 or a reply that never comes in time must yield
 * an empty string.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlRequestTest {
    private HttpServer server;
    private String body;

    private static class Request extends UrlRequest {
        Request(Context context) {
            super(context);
        }

        @Override
        public String getUrl() {
            return null;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and fetch reads the chosen one back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/ok", exchange -> {
            byte[] bytes = "hello".getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/slow", exchange -> {
            try {
                // This handler sleeps 35 seconds, so the empty result expected from /slow depends
                // on the request giving up before it answers.
                Thread.sleep(35000);
            } catch (InterruptedException e) {
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String fetch(String path) {
        UrlRequest.fetch(new Request(RuntimeEnvironment.getApplication()),
                "http://127.0.0.1:" + server.getAddress().getPort() + path, response -> body = response);
        // The field is read right after the call, so these assertions hold only if fetch delivers
        // its callback before it returns.
        return body;
    }

    @Test
    public void fetchGivesBodyOf200() {
        assertEquals("hello", fetch("/ok"));
    }

    @Test
    public void fetchGivesEmptyOnOtherStatusOrTimeout() {
        assertEquals("", fetch("/missing"));
        // Clears the first result so the /slow check cannot pass on the leftover empty string.
        body = null;
        assertEquals("", fetch("/slow"));
    }
}
