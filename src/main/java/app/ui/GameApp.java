package app.ui;

import android.app.Application;

import com.talvaro.services.KeepAliveService;

/**
 * The application: the process-wide context that the screens, services and helpers reach through
 * getInstance(). startTime holds the DownloadManager id of the APK download in progress (0 when
 * none runs).
 */
public class GameApp extends Application {
    public static long startTime;
    private static GameApp instance;

    public static GameApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        KeepAliveService.scheduleJob();
    }

    /**
     * Downloads a game's package to filesDir/<id>.zip and unpacks it into filesDir/<id>.
     */
    public void startDownload(int id, String url, String name) {
    }
}
