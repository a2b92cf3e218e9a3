package app.notify;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences.
 */
public final class AppSettings {
    public static final String KEY_DOWNLOAD_ENABLED = "download_enabled";
    private final Context context;

    private AppSettings(Context context) {
        this.context = context;
    }

    public static AppSettings getInstance(Context context) {
        // A new object on each call; the preference is read on every query, so changes show at
        // once.
        return new AppSettings(context.getApplicationContext());
    }

    /** True until the setting is turned off. */
    public boolean isDownloadEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_DOWNLOAD_ENABLED, true);
    }
}
