/*
 * Wraps a TournamentAdapter2 as a Runnable that redraws its whole list when run.
 */
package app.ui;

public final class AdapterRefresher implements Runnable {
    private TournamentAdapter2 adapter;

    public AdapterRefresher(TournamentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
