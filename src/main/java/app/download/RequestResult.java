package app.download;

public enum RequestResult {
    Good, Invalid, Timeout
}
