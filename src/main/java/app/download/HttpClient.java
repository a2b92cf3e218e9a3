/*
 * Wraps HttpURLConnection so callers see a timeout as SocketTimeoutException and any other I/O
 * failure as a plain value: null for a connection or body, -1 for a status. A caller opens a
 * connection, may set it up, then reads the status and the body.
 */
package app.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Plain HTTP over HttpURLConnection; a timeout is thrown as SocketTimeoutException, any other
 * failure gives null (or -1 for the status).
 */
public final class HttpClient {
    public HttpURLConnection openConnection(String url) throws SocketTimeoutException {
        try {
            // Opening does not connect yet, and a URL whose scheme gives a non-HTTP connection
            // fails the cast and yields null.
            return (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException | ClassCastException e) {
            return null;
        }
    }

    public int getResponseCode(HttpURLConnection connection) throws SocketTimeoutException {
        try {
            return connection.getResponseCode();
        } catch (SocketTimeoutException e) {
            // Rethrown so a timeout is not mistaken for the -1 of other failures.
            throw e;
        } catch (IOException e) {
            return -1;
        }
    }

    public byte[] readBytes(HttpURLConnection connection) throws SocketTimeoutException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; )
                out.write(buffer, 0, count);
            return out.toByteArray();
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (IOException e) {
            return null;
        }
    }
}
