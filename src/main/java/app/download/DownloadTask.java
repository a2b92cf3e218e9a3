/*
 * Downloads the URL of one DownloadInfo to its path as a Runnable, saving the record through
 * DownloadManager and reporting each state change to a DownloadListener. run() first checks the
 * download setting. It then accepts an existing file whose length equals the recorded total.
 * Otherwise it writes a ".tmp" sibling, which is renamed to the target only when the downloaded
 * bytes reach the total. With earlier progress and a tmp file present, it resumes through an HTTP
 * Range request into a RandomAccessFile; otherwise it streams the whole body afresh. pause() may
 * be called from another thread.
 */
package app.download;

import android.content.Context;

import app.manager.DownloadManager;
import app.manager.DownloadWorker;
import app.model.DownloadInfo;
import app.model.DownloadState;
import app.notify.AppSettings;
import app.notify.Md5Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * 下载任务
 */
public final class DownloadTask implements Runnable {
    /**
     * Application context taken in the constructor; run() does nothing when it is null.
     */
    private final Context appContext;
    private final DownloadInfo info;
    private final DownloadListener listener;
    /**
     * Set only to null by the constructor, so the MD5 branch in run() is never taken.
     */
    private final String expectedMd5;
    private volatile boolean paused = false;

    public DownloadTask(Context context, DownloadInfo downloadInfo, DownloadListener listener) {
        this.appContext = context.getApplicationContext();
        this.info = downloadInfo;
        this.listener = listener;
        expectedMd5 = null;
    }

    /**
     * The flag is volatile; the download loop reads it between chunks, so a pause takes effect
     * after the current read returns.
     */
    public final synchronized void pause() {
        this.paused = true;
    }

    /**
     * True when this task is for the given record id and version.
     */
    public final boolean matches(long id, int version) {
        return info.id == id && info.version == version;
    }

    @Override
    public final void run() {
        if (appContext == null)
            return;

        // With downloads disabled, a record that already has bytes is updated as Pause, and one
        // with none is saved as Error.
        if (!AppSettings.getInstance(appContext).isDownloadEnabled()) {
            if (info.downloadedBytes > 0) {
                info.state = DownloadState.Pause;
                DownloadManager.getInstance(appContext).update(info);
                listener.onPause(info);
            } else {
                info.state = DownloadState.Error;
                DownloadManager.getInstance(appContext).save(info);
                listener.onError(info);
            }
            return;
        }

        // Marks the record as Downloading and saves it before any file or network work starts.
        info.state = DownloadState.Downloading;
        listener.onPrepare(info);
        DownloadManager mgr = DownloadManager.getInstance(appContext);
        mgr.save(info);

        /** Parallel downloads are also handed to a worker on the manager's executor. */
        if (info.parallel) {
            mgr.executor.execute(new DownloadWorker(mgr, info));
        }

        // info.path must have a parent directory, since getParent() feeds the File constructor and
        // the directories are created from it.
        File f = new File(info.path);
        new File(f.getParent()).mkdirs();

        // A 100 KB (102400-byte) buffer, shared by whichever read loop runs below.
        int buffered = 1024 * 100;
        byte[] buffer = new byte[buffered];

        if (f.exists()) {
            boolean fileValid = false;

            /** Check MD5 of the file */
            Md5Utils.init();

            // expectedMd5 is always null here, so a file as long as the recorded total counts
            // as an earlier complete download; any other file is deleted and fetched again.
            if (Md5Utils.isValidMd5(expectedMd5)) {
                Md5Utils.init();
                String actual = Md5Utils.calculate(f);
                if (actual.equalsIgnoreCase(expectedMd5)) {
                    fileValid = true;
                }
            } else {
                fileValid = info.totalBytes > 0 && f.length() == info.totalBytes;
            }

            // Exceptions from this request are swallowed, so the existing file is reported
            // Complete whatever the server answers.
            if (fileValid) {
                /** Ping the download URL before reporting completion. */
                HttpURLConnection conn = null;
                HttpClient client = HttpClientFactory.create(appContext);
                try {
                    conn = client.openConnection(info.url);
                    conn.connect();
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (Exception e) {
                } finally {
                    if (conn != null)
                        conn.disconnect();
                }

                info.state = DownloadState.Complete;
                info.totalBytes = f.length();
                info.downloadedBytes = info.totalBytes;
                mgr.update(info);
                listener.onComplete(info);

                return;
            } else {
                // A file of the wrong length is removed so the download starts over into the tmp
                // file.
                f.delete();
            }
        }

        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        RandomAccessFile raf = null;

        // Bytes go to path + ".tmp" and reach info.path only through the rename on completion.
        File tmpFile = new File(info.path + ".tmp");

        try {
            HttpClient client = HttpClientFactory.create(appContext);

            /** Download with Range condition. */
            if (info.state != DownloadState.Error
                    && info.downloadedBytes != 0
                    && tmpFile.exists()) {
                raf = new RandomAccessFile(tmpFile,"rw");
                // Sets the tmp file to the full expected size so that writes at any offset up to
                // the total fit.
                raf.setLength(info.totalBytes);

                HttpURLConnection conn = client.openConnection(info.url);

                int curByteCount = 0;
                // Progress threshold: totals under 100 bytes use the total itself, larger ones use
                // 1/25 of it, giving about 25 callbacks; for example, 1,000,000 bytes reports
                // after each chunk that pushes the running count past 40,000.
                int maxByteCount = (int)(info.totalBytes < 100 ? info.totalBytes : info.totalBytes / 25);

                // For example, 500 of 2000 bytes done sends "bytes=500-1999", asking only for the
                // missing tail.
                conn.setRequestProperty("Range",
                        "bytes=" + info.downloadedBytes + "-" + (info.totalBytes - 1));
                int responseCode = client.getResponseCode(conn);

                // Only 206 Partial Content continues; any other code deletes the tmp file and sets
                // the count to -1, so the completion check below cannot match.
                if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    info.state = DownloadState.Downloading;
                    listener.onProgress(info);
                    mgr.update(info);

                    bis = new BufferedInputStream(conn.getInputStream());

                    for (int count; (count = bis.read(buffer)) != -1; ) {
                        // The chunk just read is dropped on pause, not written, so downloadedBytes
                        // still equals the bytes on disk and a later Range request fetches that
                        // chunk again.
                        if (paused) {
                            info.state = DownloadState.Pause;
                            listener.onPause(info);
                            break;
                        }

                        // Seeking to downloadedBytes keeps each write at the offset the Range
                        // request started from.
                        raf.seek(info.downloadedBytes);
                        raf.write(buffer, 0, count);

                        info.downloadedBytes += count;
                        curByteCount += count;

                        /** Notify downloaded items changed */
                        if (curByteCount > maxByteCount) {
                            listener.onProgress(info);
                            curByteCount = 0;
                        }
                    }
                } else {
                    tmpFile.delete();
                    info.downloadedBytes = -1;
                    info.state = DownloadState.Error;
                    listener.onError(info);
                }

                if (info.downloadedBytes == info.totalBytes) {
                    info.state = DownloadState.Complete;
                    tmpFile.renameTo(f);
                    listener.onComplete(info);
                }
                mgr.update(info);
            } else {
                /** Download with complete file. */
                info.downloadedBytes = 0;

                bos = new BufferedOutputStream(new FileOutputStream(tmpFile));

                int curByteCount = 0;
                int maxByteCount = 0;

                HttpURLConnection conn = client.openConnection(info.url);

                if (client.getResponseCode(conn) == HttpURLConnection.HTTP_OK) {
                    info.state = DownloadState.Downloading;
                    // getContentLength() gives -1 when the length is unknown; the threshold then
                    // becomes -1, every chunk reports progress, and the count never equals the
                    // total, so the run ends as Pause or Error.
                    info.totalBytes = conn.getContentLength();

                    listener.onProgress(info);
                    mgr.update(info);
                    maxByteCount = (int)(info.totalBytes < 100 ? info.totalBytes : info.totalBytes / 25);

                    bis = new BufferedInputStream(conn.getInputStream());

                    for (int count; (count = bis.read(buffer)) != -1; ) {
                        if (paused) {
                            info.state = DownloadState.Pause;
                            break;
                        }

                        bos.write(buffer, 0, count);
                        // Flushing each chunk keeps the tmp file's length in step with
                        // downloadedBytes, which a later resume uses as its offset.
                        bos.flush();

                        info.downloadedBytes += count;
                        curByteCount += count;

                        /** Notify downloaded items changed */
                        if (curByteCount > maxByteCount) {
                            listener.onProgress(info);
                            curByteCount = 0;
                        }
                    }
                    bos.flush();

                    if (info.downloadedBytes == info.totalBytes) {
                        info.state = DownloadState.Complete;
                        // Any existing target is removed before the tmp file is renamed into its
                        // place.
                        f.delete();
                        tmpFile.renameTo(f);
                        listener.onComplete(info);
                    } else if (paused && info.downloadedBytes > 0) {
                        listener.onPause(info);
                    } else {
                        info.state = DownloadState.Error;
                        tmpFile.delete();
                        f.delete();
                        listener.onError(info);
                    }
                    mgr.update(info);
                } else {
                    info.state = DownloadState.Error;
                    tmpFile.delete();
                    f.delete();
                    listener.onError(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception after some progress becomes a resumable Pause; with no bytes, or after
            // the -1 set on a bad Range reply, it becomes Error.
            if (info.downloadedBytes > 0) {
                info.state = DownloadState.Pause;
                listener.onPause(info);
            } else {
                info.state = DownloadState.Error;
                listener.onError(info);
            }
        } finally {
            // Saves the final state on every exit path, including exceptions, before closing
            // whichever streams were opened.
            mgr.update(info);

            closeQuietly(bos);
            closeQuietly(bis);
            closeQuietly(raf);
        }
    }

    /**
     * Closes if non-null and ignores IOException, so cleanup in finally cannot throw; the two
     * overloads below do the same for input streams and RandomAccessFile.
     */
    private static void closeQuietly(OutputStream writer) {
        if (null != writer)
            try {
                writer.close();
            } catch (IOException e) {
            }
    }

    private static void closeQuietly(InputStream reader) {
        if (null != reader)
            try {
                reader.close();
            } catch (IOException e) {
            }
    }
    private static void closeQuietly(RandomAccessFile raf) {
        if (null != raf)
            try {
                raf.close();
            } catch (IOException e) {
            }
    }
}
