package app.manager;

import app.model.DownloadInfo;

/**
 * Run on the manager's executor for an item marked parallel: records the item through the manager.
 */
public final class DownloadWorker implements Runnable {
    private final DownloadManager manager;
    private final DownloadInfo info;

    public DownloadWorker(DownloadManager manager, DownloadInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        // Only changes an existing row; an item that was never saved is not inserted.
        manager.update(info);
    }
}
