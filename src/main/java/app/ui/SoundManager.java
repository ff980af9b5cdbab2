/*
 * Holds one process-wide instance exposing a SoundPool and an integer-to-integer map; both public
 * fields start null until a caller assigns them.
 */
package app.ui;

import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager {
    private static final SoundManager instance = new SoundManager();
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        return instance;
    }
}
