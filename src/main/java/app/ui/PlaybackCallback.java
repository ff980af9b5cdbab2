/*
 * Receives playback start, stop, completion and reset events, plus integer progress percentages.
 */
package app.ui;

public interface PlaybackCallback {

    void onStarted();

    void onStopped();

    void onProgress(int percent);

    void onCompleted();
    void onReset();
}
