package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * The downloader's HTTP exchange over URLConnection, with DownloadConfig's timeouts and its tag as
 * the User-Agent.
 */
final class DefaultDatabase implements DownloadDatabase {
    private URLConnection connection;

    @Override
    public final DownloadDatabase unwrap() {
        return new DefaultDatabase();
    }

    @Override
    public final void prepare(DownloadRequest request) throws IOException {
        DownloadConfig config = DownloadConfig.getInstance();
        connection = new URL(request.url).openConnection();
        connection.setReadTimeout(config.getReadTimeout());
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.addRequestProperty("Range", "bytes=" + request.downloadedBytes + "-");
        connection.addRequestProperty("User-Agent", config.getTag());
        connection.connect();
    }

    @Override
    public final int getStatusCode() throws IOException {
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 0;
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public final long getContentLength() {
        String length = connection.getHeaderField("Content-Length");
        try {
            return Long.parseLong(length);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public final String getHeader(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public final void close() {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }
}
