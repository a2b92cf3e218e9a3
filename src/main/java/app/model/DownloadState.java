/*
 * The states a download item moves through, saved by name.
 */
package app.model;

public enum DownloadState {
    Downloading, Pause, Complete, Error
}
