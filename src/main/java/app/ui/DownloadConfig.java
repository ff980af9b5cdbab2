/*
 * Holds one shared set of download settings whose public fields can be assigned directly. Each
 * getter fills in a default the first time it finds its field at 0 or null. The check, lock,
 * recheck pattern on the class lock keeps two threads from both installing a default.
 */
package app.ui;

public class DownloadConfig
{
    private static final DownloadConfig instance = new DownloadConfig();
    public int readTimeout;
    public int connectTimeout;
    public String tag;
    public PageStore httpClient;
    public DownloadDatabase database;

    public static DownloadConfig getInstance() {
        return instance;
    }

    public final int getReadTimeout() {
        if (this.readTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (this.readTimeout == 0) {
                    // A timeout left at 0 becomes 20000, so 0 cannot be used to mean no timeout.
                    this.readTimeout = 20000;
                }
            }
        }
        return readTimeout;
    }

    public final int getConnectTimeout() {
        if (connectTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (connectTimeout == 0) {
                    connectTimeout = 20000;
                }
            }
        }
        return connectTimeout;
    }

    public final String getTag() {
        if (tag == null) {
            synchronized (DownloadConfig.class) {
                if (tag == null) {
                    tag = "PRDownloader";
                }
            }
        }
        return this.tag;
    }

    public final PageStore getHttpClient() {
        if (httpClient == null) {
            synchronized (DownloadConfig.class) {
                if (httpClient == null) {
                    httpClient = new DefaultFetcher();
                }
            }
        }
        return httpClient;
    }

    public final DownloadDatabase getDatabase() {
        if (database == null) {
            synchronized (DownloadConfig.class) {
                if (database == null) {
                    database = new DefaultDatabase();
                }
            }
        }
        // Callers get database.unwrap(), not the stored object itself.
        return database.unwrap();
    }
}
