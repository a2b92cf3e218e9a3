/*
 * Implements Notifier over the Android NotificationManager, building each notification with
 * NotificationCompat and the launcher icon. Plain messages, alerts and progress on releases before
 * Ice Cream Sandwich go through showNotification, which posts auto-cancelling notifications that
 * can vibrate. Progress on newer releases shows a 0–100 bar instead. When no PendingIntent is
 * given, an empty broadcast intent keyed by the id becomes the content intent.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import co.lvdou.livewallpaper.ld37436.R;

public final class NotificationHelper implements Notifier {
    public static Notifier instance;
    private final Handler handler;
    private final Context context;

    /**
     * The context is kept as passed in, and its main looper backs the Handler.
     */
    public NotificationHelper(Context c) {
        context = c;
        handler = new Handler(context.getMainLooper());
    }

    private void showNotification(int id, String title, String content, PendingIntent pendingIntent, boolean vibrate) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setAutoCancel(true);
        if (vibrate)
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        if (content != null)
            builder.setContentText(content);
        // The fallback uses the notification id as the request code with FLAG_UPDATE_CURRENT,
        // giving each id its own PendingIntent.
        if (pendingIntent != null)
            builder.setContentIntent(pendingIntent);
        else
            builder.setContentIntent(PendingIntent.getBroadcast(context, id, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(id, builder.build());
    }

    @Override
    public final void cancel(int id) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    @Override
    public final void show(int id, String msg) {
        showNotification(id, msg, null, null, false);
    }

    @Override
    public final void showProgress(int id, String title, String message, int progress) {
        showProgress(id, title, message, progress, null);
    }

    @Override
    public final void showProgress(int id, String title, String message, int progress, PendingIntent pendingIntent) {
        // Only Ice Cream Sandwich and later get the progress bar; older releases show the title
        // and message as text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setTicker(title);
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setContentTitle(title);
            builder.setContentText(message);
            // The bar's maximum is 100, so callers pass progress as a percentage.
            builder.setProgress(100, progress, false);
            // The id value is passed as the notification's when time.
            builder.setWhen(id);

            if (pendingIntent != null)
                builder.setContentIntent(pendingIntent);
            else
                builder.setContentIntent(PendingIntent.getBroadcast(context, id, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));

            // Posting again with the same id replaces the earlier notification, so repeated
            // progress calls update it in place.
            notificationManager.notify(id, builder.build());
        } else {
            showNotification(id, title, message, pendingIntent, false);
        }
    }

    @Override
    public final void showAlert(int id, String message) {
        // An alert is a plain notification with the default vibration.
        showNotification(id, message, null, null, true);
    }
}
