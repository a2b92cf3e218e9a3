/*
 * Runs DownloadTask on the test thread against a local HTTP server and checks the item's state,
 * the row kept by DownloadManager, the files on disk, the order of listener events and the
 * requests the server saw. The server serves a fixed 256000-byte body with Range support at /file
 * and a 404 at /missing. Every item has the same id and version, so later runs within a test
 * rewrite the same row, and run() keeps the task in a field so a listener can reach it.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import app.manager.DownloadManager;
import app.model.DownloadInfo;
import app.model.DownloadState;
import app.notify.AppSettings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * 250 * 1024 = 256000 bytes, so the last byte index is 255999.
     */
    private final byte[] body = new byte[250 * 1024];
    /**
     * Each request appends its Range header, or "null" when there is none, or "missing" for the
     * 404 path.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private HttpServer server;
    private DownloadTask task;

    /**
     * Records each callback's name so tests can assert the order of events.
     */
    private final DownloadListener listener = new DownloadListener() {
        public void onPrepare(DownloadInfo info) { events.add("prepare"); }
        public void onProgress(DownloadInfo info) { events.add("progress"); }
        public void onPause(DownloadInfo info) { events.add("pause"); }
        public void onError(DownloadInfo info) { events.add("error"); }
        public void onComplete(DownloadInfo info) { events.add("complete"); }
    };

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < body.length; i++)
            body[i] = (byte) (i * 31);
        // Port 0 picks a free port, which item() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // String.valueOf on a null header records the text "null", which downloadsNewItem
            // expects.
            requests.add(String.valueOf(range));
            // Only the start of the range is used; e.g. "bytes=1000-255999" gives from 1000 and a
            // 255000-byte 206 reply.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, from, body.length - from);
            }
        });
        server.createContext("/missing", exchange -> {
            requests.add("missing");
            // Length -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DownloadInfo item(String name) {
        DownloadInfo info = new DownloadInfo();
        // Fixed id 7 and version 1 make every item share one database row.
        info.id = 7;
        info.version = 1;
        info.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        // Final path; the tests expect partial data beside it with a .tmp suffix.
        info.path = new File(context.getFilesDir(), "items/item.bin").getPath();
        return info;
    }

    /**
     * The task is stored before run() so a listener can call task.pause(); run() executes on this
     * thread.
     */
    private void run(DownloadInfo info) {
        task = new DownloadTask(context, info, listener);
        task.run();
    }

    private String storedState(DownloadInfo info) {
        try (Cursor c = DownloadManager.getInstance(context).getReadableDatabase().query(DownloadManager.TABLE,
                new String[] { "state", "downloadedBytes", "totalBytes" }, "id = ? AND version = ?",
                new String[] { String.valueOf(info.id), String.valueOf(info.version) }, null, null, null)) {
            assertTrue(c.moveToFirst());
            // Formatted as "state downloaded/total", e.g. "Pause 10/0".
            return c.getString(0) + " " + c.getLong(1) + "/" + c.getLong(2);
        }
    }

    @Test
    public void downloadsNewItem() throws Exception {
        DownloadInfo info = item("file");
        run(info);

        assertEquals(DownloadState.Complete, info.state);
        // Both counters end at the full 256000 bytes.
        assertEquals("Complete " + body.length + "/" + body.length, storedState(info));
        assertArrayEquals(body, Files.readAllBytes(new File(info.path).toPath()));
        assertFalse(new File(info.path + ".tmp").exists());
        assertEquals("prepare", events.get(0));
        assertTrue(events.contains("progress"));
        assertEquals("complete", events.get(events.size() - 1));
        // Exactly one request, sent without a Range header.
        assertEquals(Arrays.asList("null"), requests);
    }

    @Test
    public void resumesPartialItemWithRange() throws Exception {
        DownloadInfo info = item("file");
        File tmp = new File(info.path + ".tmp");
        tmp.getParentFile().mkdirs();
        // A 1000-byte partial file plus matching counters stand for an interrupted earlier run.
        Files.write(tmp.toPath(), Arrays.copyOf(body, 1000));
        info.downloadedBytes = 1000;
        info.totalBytes = body.length;
        run(info);

        // The resume must ask for bytes 1000 through 255999, the last index.
        assertEquals(Arrays.asList("bytes=1000-" + (body.length - 1)), requests);
        assertEquals(DownloadState.Complete, info.state);
        assertArrayEquals(body, Files.readAllBytes(new File(info.path).toPath()));
    }

    @Test
    public void failedRepliesEndInErrorWithNoFile() throws Exception {
        DownloadInfo fresh = item("missing");
        run(fresh);
        assertEquals(DownloadState.Error, fresh.state);
        assertEquals(Arrays.asList("prepare", "error"), events);

        DownloadInfo partial = item("missing");
        File tmp = new File(partial.path + ".tmp");
        // Ten bytes of partial data that the failed reply is expected to discard.
        Files.write(tmp.toPath(), new byte[10]);
        partial.downloadedBytes = 10;
        partial.totalBytes = 100;
        run(partial);
        assertEquals(DownloadState.Error, partial.state);
        assertFalse(tmp.exists());
        assertFalse(new File(partial.path).exists());
        // One request per run, so the 404 ends each run without another attempt.
        assertEquals(2, requests.size());
    }

    @Test
    public void disabledDownloadsPauseOrFailWithoutRequest() {
        // commit() writes synchronously, so the setting is off before the first run.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AppSettings.KEY_DOWNLOAD_ENABLED, false).commit();
        DownloadInfo none = item("file");
        // With nothing downloaded yet, a disabled download is expected to end in Error.
        run(none);
        assertEquals(DownloadState.Error, none.state);
        assertEquals("Error 0/0", storedState(none));

        DownloadInfo partial = item("file");
        partial.downloadedBytes = 10;
        // With partial progress the same setting is expected to pause instead, keeping the count
        // of 10.
        run(partial);
        assertEquals(DownloadState.Pause, partial.state);
        assertEquals("Pause 10/0", storedState(partial));
        // Neither run reports prepare, and the server sees no request.
        assertEquals(Arrays.asList("error", "pause"), events);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void pauseStopsAndKeepsTempFile() {
        DownloadInfo info = item("file");
        task = new DownloadTask(context, info, new DownloadListener() {
            public void onPrepare(DownloadInfo i) {}
            // Pauses on the first progress that carries data, so the transfer stops partway.
            public void onProgress(DownloadInfo i) { if (i.downloadedBytes > 0) task.pause(); }
            public void onPause(DownloadInfo i) { events.add("pause"); }
            public void onError(DownloadInfo i) { events.add("error"); }
            public void onComplete(DownloadInfo i) { events.add("complete"); }
        });
        task.run();

        assertEquals(DownloadState.Pause, info.state);
        assertTrue(info.downloadedBytes > 0 && info.downloadedBytes < body.length);
        assertTrue(new File(info.path + ".tmp").exists());
        assertFalse(new File(info.path).exists());
        assertFalse(events.contains("complete"));
    }

    @Test
    public void existingFileIsKeptOnlyWhenComplete() throws Exception {
        DownloadInfo info = item("file");
        new File(info.path).getParentFile().mkdirs();
        // A stale 3-byte file with no Complete record must not be taken as the finished download.
        Files.write(new File(info.path).toPath(), new byte[] { 1, 2, 3 });
        run(info);

        assertEquals(1, requests.size());
        assertArrayEquals(body, Files.readAllBytes(new File(info.path).toPath()));

        events.clear();
        // A second run of the now Complete item is expected to go straight from prepare to
        // complete.
        run(info);
        assertEquals(Arrays.asList("prepare", "complete"), events);
        assertEquals("Complete " + body.length + "/" + body.length, storedState(info));
        assertArrayEquals(body, Files.readAllBytes(new File(info.path).toPath()));
    }

    @Test
    public void parallelItemHandsWorkerToExecutor() throws Exception {
        // newCachedThreadPool returns a ThreadPoolExecutor, whose getTaskCount counts the tasks
        // submitted to it.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) DownloadManager.getInstance(context).executor;
        run(item("file"));
        // A non-parallel item must submit nothing.
        assertEquals(0, executor.getTaskCount());

        DownloadInfo info = item("file");
        info.parallel = true;
        run(info);
        // A parallel item submits exactly one worker and still completes.
        assertEquals(1, executor.getTaskCount());
        assertEquals(DownloadState.Complete, info.state);
    }
}
