/*
 * Runnable that sets a TournamentAdapter's listState to STATE_LOADED, the same as the adapter's
 * own run().
 */
package app.ui;

public final class StateResetRunnable implements Runnable {
    private TournamentAdapter adapter;

    public StateResetRunnable(TournamentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.adapter.listState = TournamentAdapter.STATE_LOADED;
    }
}
