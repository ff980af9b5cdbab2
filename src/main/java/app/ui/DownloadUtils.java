package app.ui;

import java.io.File;
import java.io.IOException;

/**
 * Path and redirect helpers of the downloader.
 */
final class DownloadUtils {
    private DownloadUtils() {
    }

    /** The file a download is written to until it is complete: fileName.temp in its directory. */
    static String buildPath(String directory, String fileName) {
        return directory + File.separator + fileName + ".temp";
    }

    /**
     * Follows redirects, at most 10, connecting to each new location again with the request's byte
     * range; the request's url becomes the last location. A redirect without a Location fails.
     */
    static DownloadDatabase applyRange(DownloadDatabase session, DownloadRequest request)
            throws IOException, IllegalAccessException {
        int redirects = 0;
        int code = session.getStatusCode();
        String location = session.getHeader("Location");
        while (code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
            if (location == null) {
                throw new IllegalAccessException("Location is null");
            }
            session.close();
            request.url = location;
            session = DownloadConfig.getInstance().getDatabase();
            session.prepare(request);
            code = session.getStatusCode();
            location = session.getHeader("Location");
            if (++redirects >= 10) {
                throw new IllegalAccessException("Too many redirects");
            }
        }
        return session;
    }
}
