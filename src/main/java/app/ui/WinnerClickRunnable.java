package app.ui;

/**
 * Delivers a winner click later; the listener is read when run, and a null game or listener does
 * nothing.
 */
public final class WinnerClickRunnable implements Runnable {
    private WinnerAdapter adapter;
    private GameEntity game;

    public WinnerClickRunnable(WinnerAdapter winnerAdapter, GameEntity game) {
        this.adapter = winnerAdapter;
        this.game = game;
    }

    @Override
    public final void run() {
        try {
            if (this.game != null && this.adapter.listener != null) {
                this.adapter.listener.onWinnerClick(this.game);
            }
        } catch (Throwable th) {
        }
    }
}
