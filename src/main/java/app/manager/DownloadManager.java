/*
 * Keeps one SQLite helper per application context and stores each download item as a row whose
 * primary key is id plus version, with its state saved by enum name. save() inserts or replaces
 * the whole row, while update() rewrites only an existing row and changes nothing when none
 * matches. Both are synchronized on the instance, which also carries a cached thread pool for work
 * handed off from downloads.
 */
package app.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.DownloadInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Records download items in a SQLite table keyed by id and version, so that a paused download can
 * be resumed later.
 */
public final class DownloadManager extends SQLiteOpenHelper {
    public static final String TABLE = "downloads";
    private static DownloadManager instance;

    public final ExecutorService executor = Executors.newCachedThreadPool();
    private final Context appContext;

    private DownloadManager(Context context) {
        super(context, "downloads.db", null, 1);
        appContext = context;
    }

    /** One for the app. */
    public static synchronized DownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application context builds a fresh helper, so callers sharing
        // one context share one instance and one executor.
        if (instance == null || instance.appContext != app)
            instance = new DownloadManager(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER, version INTEGER, url TEXT, path TEXT, state TEXT,"
                + " downloadedBytes INTEGER, totalBytes INTEGER, PRIMARY KEY (id, version))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues values(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.id);
        values.put("version", info.version);
        values.put("url", info.url);
        values.put("path", info.path);
        // A null state is stored as SQL NULL instead of failing on name().
        values.put("state", info.state == null ? null : info.state.name());
        values.put("downloadedBytes", info.downloadedBytes);
        values.put("totalBytes", info.totalBytes);
        return values;
    }

    /** Writes the item's row, replacing one with the same id and version. */
    public synchronized void save(DownloadInfo info) {
        // CONFLICT_REPLACE removes a row with the same id and version before inserting, so saving
        // twice leaves one row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Changes the item's row. */
    public synchronized void update(DownloadInfo info) {
        getWritableDatabase().update(TABLE, values(info), "id = ? AND version = ?",
                new String[] { String.valueOf(info.id), String.valueOf(info.version) });
    }
}
