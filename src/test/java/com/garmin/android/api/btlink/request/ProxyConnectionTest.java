package com.garmin.android.api.btlink.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The internet-sharing proxy as RequestHandler.processRequest builds it: a chunked answer from a
 * local server, its chunks and their end sent one at a time, is relayed whole as soon as it ends
 * (not after the 20 s socket timeout), and without a network the device gets status 598. A
 * connection built from streams alone, without a context, relays the answer too.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyConnectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void relaysChunkedAnswerAndReports598WithoutNetwork() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/news", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            OutputStream body = exchange.getResponseBody();
            body.write("first part, ".getBytes(StandardCharsets.US_ASCII));
            body.flush();
            pause();
            body.write("second part".getBytes(StandardCharsets.US_ASCII));
            body.flush();
            pause();
            exchange.close();
        });
        web.start();
        try {
            String relayed = proxy("127.0.0.1:" + web.getAddress().getPort(), "0\r\n\r\n");
            assertTrue(relayed, relayed.startsWith("HTTP/1.1 200 OK\r\n") && relayed.contains("first part, ")
                    && relayed.contains("second part") && relayed.endsWith("0\r\n\r\n"));
        } finally {
            web.stop(0);
        }

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(proxy("example.org", "connection\r\n").startsWith("HTTP/1.1 598 No Mobile Data Connection\r\n"));
    }

    @Test
    public void aHandlerAnswerIsRelayedWithItsWholeBody() throws Exception {
        RequestRouter router = new RequestRouter().addRoute("/news", "device.local", (context, request) ->
                new ByteArrayInputStream("HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nhello".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nhello", proxy("device.local", "hello", router));
    }

    @Test
    public void anErrorAnswerIsRelayedWithItsBody() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/news", exchange -> {
            exchange.sendResponseHeaders(404, 0);
            exchange.getResponseBody().write("no such page".getBytes(StandardCharsets.US_ASCII));
            exchange.close();
        });
        web.start();
        try {
            String relayed = proxy("127.0.0.1:" + web.getAddress().getPort(), "0\r\n\r\n");
            assertTrue(relayed, relayed.startsWith("HTTP/1.1 404 Not Found\r\n") && relayed.contains("no such page"));
        } finally {
            web.stop(0);
        }
    }

    @Test
    public void aConnectionBuiltWithoutContextRelaysTheAnswer() throws Exception {
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/news", exchange -> {
            byte[] body = "today".getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        try {
            String relayed = proxy("127.0.0.1:" + web.getAddress().getPort(), "today", ProxyConnection::new);
            assertTrue(relayed, relayed.startsWith("HTTP/1.1 200 OK\r\n") && relayed.endsWith("\r\n\r\ntoday"));
        } finally {
            web.stop(0);
        }
    }

    private String proxy(String host, String end) throws Exception {
        return proxy(host, end, new RequestRouter());
    }

    private String proxy(String host, String end, RequestRouter router) throws Exception {
        return proxy(host, end, (in, out) -> new ProxyConnection(context, in, out, router));
    }

    /** Sends a GET for /news to the host through a connection that build makes from the request and the output. */
    private String proxy(String host, String end, BiFunction<InputStream, OutputStream, ProxyConnection> build)
            throws Exception {
        String request = "GET /news HTTP/1.1\r\nHost: " + host + "\r\n\r\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProxyConnection connection = build.apply(new ByteArrayInputStream(request.getBytes(StandardCharsets.US_ASCII)), out);
        connection.setSocketTimeout(20);
        connection.handleRequest();
        long deadline = System.currentTimeMillis() + 10000;
        while (!out.toString("US-ASCII").endsWith(end) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return out.toString("US-ASCII");
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
