package app.download;

import app.model.DownloadInfo;

/**
 * Told of each step of a download task.
 */
public interface DownloadListener {
    public void onPrepare(DownloadInfo info);

    /**
     * Progress is read from info's downloadedBytes and totalBytes; no count is passed separately.
     */
    public void onProgress(DownloadInfo info);

    public void onPause(DownloadInfo info);

    public void onError(DownloadInfo info);

    public void onComplete(DownloadInfo info);
}
