package app.ui;

/**
 * Callbacks for transfer lifecycle events and progress updates.
 */
public interface TransferListener {
        void onProgress(long progress);
        void onPause2();
        void onResume();
        void onComplete();
        void onStart();
}
