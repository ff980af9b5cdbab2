/*
 * Declares playback, mute, sound, close and APK-install controls that a player implementation
 * provides.
 */
package app.ui;

public interface PlayerControls {
    void start();

    void pause();

    void stop();

    void reset();

    void setMuted(boolean muted);

    void playSound(String sound);

    void close();

    void installApk(String apkUrl);
}
