/*
 * Posts, updates and cancels notifications by integer id, in plain, progress-bar and vibrating
 * alert forms.
 */
package app.notify;

import android.app.PendingIntent;

public interface Notifier {
    public void cancel(int id);

    public void show(int id, String msg);

    public void showProgress(int id, String title, String message, int progress);

    public void showProgress(int id, String title, String message, int progress, PendingIntent pendingIntent);

    public void showAlert(int id, String message);
}
