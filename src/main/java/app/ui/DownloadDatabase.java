package app.ui;

import java.io.IOException;
import java.io.InputStream;

/**
 * One HTTP exchange of the downloader. A connection serves a single request, so unwrap hands out a
 * fresh one of the same kind.
 */
public interface DownloadDatabase {
    DownloadDatabase unwrap();

    /** Connects to the request's url, asking only for the bytes not yet on disk. */
    void prepare(DownloadRequest request) throws IOException;

    int getStatusCode() throws IOException;

    InputStream getInputStream() throws IOException;

    /** The Content-Length the server sent, or -1 when it sent none. */
    long getContentLength();

    String getHeader(String name);

    void close();
}
