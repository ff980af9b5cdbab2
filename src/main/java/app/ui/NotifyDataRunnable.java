/*
 * Runnable that calls notifyDataSetChanged on a TournamentAdapter, so a caller can post a full
 * rebind of the list.
 */
package app.ui;

public final   class NotifyDataRunnable implements Runnable {
        private TournamentAdapter adapter;

        public NotifyDataRunnable(TournamentAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            this.adapter.notifyDataSetChanged();
        }
    }
