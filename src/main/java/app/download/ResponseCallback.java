/*
 * Callback that receives a response body as a string.
 */
package app.download;

public interface ResponseCallback {
    public void onResponse(String body);
}
