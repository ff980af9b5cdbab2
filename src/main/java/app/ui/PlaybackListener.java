/*
 * Declares callbacks fired when playback starts and when it stops.
 */
package app.ui;

public interface PlaybackListener {
    public void onPlaybackStart();

    public void onPlaybackStop();
}
