package app.model;

/**
 * One item to download; the caller fills it and the download task keeps its state and progress.
 */
public final class DownloadInfo {
    public long id;
    public int version;
    public String url;
    public String path;
    /**
     * Null until set; a null state is written to the database as NULL.
     */
    public DownloadState state;
    public long downloadedBytes;
    public long totalBytes;
    public boolean parallel;
}
