package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The downloader's threads: downloads run on a pool that takes the highest priority first, other
 * work on networkIO, and results are delivered on the main thread.
 */
public final class DownloadCore {
    private static final DownloadCore instance = new DownloadCore();
    public final ExecutorSupplier executors = new ExecutorSupplier();

    public static DownloadCore getInstance() {
        return instance;
    }

    public static final class ExecutorSupplier {
        private final int threads = Runtime.getRuntime().availableProcessors() * 2 + 1;
        private final ExecutorService downloads = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), new PriorityThreadFactory());
        private final ExecutorService networkIO = Executors.newSingleThreadExecutor();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        /** Runs a download; the queue orders waiting tasks by their compareTo. */
        public final ExecutorService downloads() {
            return downloads;
        }

        public final Executor networkIO() {
            return networkIO;
        }

        public final Executor mainThread() {
            return mainHandler::post;
        }
    }
}
