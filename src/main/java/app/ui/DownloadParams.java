package app.ui;

/**
 * What to download and where to: the url, the target directory and file name, and the id the
 * download is known by.
 */
public final class DownloadParams {
    public final String url;
    public final String directory;
    public final String fileName;
    public int id;

    public DownloadParams(String url, String directory, String fileName) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }
}
