/*
 * Calls update() on the target reached through the PostingCallback given at construction each time
 * it runs.
 */
package app.ui;

final class ViewUpdateTask implements Runnable {
    private final PostingCallback owner;

    @Override
    public final void run() {
        this.owner.holder.target.update();
    }

    ViewUpdateTask(PostingCallback itemHolderReference) {
        this.owner = itemHolderReference;
    }
}
