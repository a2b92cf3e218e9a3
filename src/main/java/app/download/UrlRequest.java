/*
 * Base for requests that each supply a URL through getUrl(). The static fetch helper opens a
 * connection through HttpClientFactory, keeps it on the request and passes the body text to a
 * ResponseCallback.
 */
package app.download;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

public abstract class UrlRequest {
    protected final Context appContext;
    HttpURLConnection connection;

    public UrlRequest(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /** Fetches the URL and hands the body to the callback, or "" on failure or timeout. */
    static void fetch(UrlRequest request, String url, ResponseCallback callback) {
        // With a null context the callback is never called.
        if (request.appContext != null) {
            HttpClient client = HttpClientFactory.create(request.appContext);
            try {
                request.connection = client.openConnection(url);
                if (request.connection != null) {
                    // Reads time out after 30 seconds and connecting after 15.
                    request.connection.setReadTimeout(30000);
                    request.connection.setConnectTimeout(15000);
                    if (client.getResponseCode(request.connection) == HttpURLConnection.HTTP_OK) {
                        byte[] bytes = client.readBytes(request.connection);
                        if (bytes != null) {
                            // Bytes are decoded with the platform default charset.
                            String body = new String(bytes);
                            callback.onResponse(body);
                        } else {
                            callback.onResponse("");
                        }
                    } else {
                        callback.onResponse("");
                    }
                } else {
                    callback.onResponse("");
                }
            } catch (SocketTimeoutException e) {
                callback.onResponse("");
            }
        }
    }

    public abstract String getUrl();
}
