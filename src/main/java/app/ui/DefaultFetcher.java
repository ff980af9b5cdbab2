package app.ui;

import java.util.List;

/**
 * The record store used while no download database is set up: it keeps nothing, so a partial
 * download is not resumed after the process ends.
 */
final class DefaultFetcher implements PageStore {
    @Override
    public final void remove(int id) {
    }

    @Override
    public final Page get(int id) {
        return null;
    }

    @Override
    public final void put(Page page) {
    }

    @Override
    public final List<Page> getPages(int id) {
        return null;
    }

    @Override
    public final void updateRange(int id, long from, long to) {
    }
}
