package app.ui;

import android.app.Application;

import com.talvaro.services.KeepAliveService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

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
    public void startDownload(final int id, String url, String name) {
        try {
            // A leftover zip is removed first, as GamePackageService does, so the download starts
            // from its beginning.
            final File zip = new File(getFilesDir(), id + ".zip");
            if (zip.exists()) {
                zip.delete();
            }
            DownloadParams params = new DownloadParams(BackendUrl.rewrite(url), getFilesDir().getAbsolutePath(), id + ".zip");
            params.id = id;
            final DownloadRequest request = new DownloadRequest(params);
            // The screens hear of the download through Sample events: index is the game id, count
            // the DownloadState and, while in PROGRESS, timeMillis the percentage done.
            request.listener = new ResultCallback() {
                @Override
                public void deliver(Progress progress) {
                    if (progress.totalBytes > 0) {
                        EventBus.getDefault().post(new Sample(id, DownloadState.PROGRESS, progress.currentBytes * 100 / progress.totalBytes));
                    }
                }
            };
            request.start(new StatusCallback() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected() {
                    if (request.state != DownloadState.COMPLETED) {
                        EventBus.getDefault().post(new Sample(id, DownloadState.FAILED, 0));
                        return;
                    }
                    // Unpacked into filesDir/<id> on the io scheduler; the end is posted on the main
                    // thread.
                    Single.fromCallable(() -> {
                        AdvertisingIds.processDownloadedFile(zip, id);
                        return true;
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(done -> EventBus.getDefault().post(new Sample(id, DownloadState.COMPLETED, 0)),
                                    error -> EventBus.getDefault().post(new Sample(id, DownloadState.FAILED, 0)));
                }
            });
        } catch (Throwable e) {
            EventBus.getDefault().post(new Sample(id, DownloadState.FAILED, 0));
        }
    }
}
