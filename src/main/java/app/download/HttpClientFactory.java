/*
 * Hands out a new HttpClient on each call; the context is not used.
 */
package app.download;

import android.content.Context;

public final class HttpClientFactory {
    public static HttpClient create(Context context) {
        return new HttpClient();
    }
}
