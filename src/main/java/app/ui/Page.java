package app.ui;

/**
 * The stored record that lets a partial download resume: where it goes, what the server called it
 * (etag) and how far it got.
 */
public final class Page {
    public int key;
    public String url;
    public String etag;
    public String directory;
    public String fileName;
    public long downloadedBytes;
    public long totalBytes;
    public long lastModified;
}
