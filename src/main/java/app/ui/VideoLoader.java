package app.ui;

import android.widget.VideoView;

/**
 * Loads the tutorial video into its VideoView again after it has played; the view's prepared
 * listener then starts it.
 */
public final class VideoLoader {
    private final VideoView videoView;

    public VideoLoader(VideoView videoView) {
        this.videoView = videoView;
    }

    public void load() {
        videoView.resume();
    }
}
