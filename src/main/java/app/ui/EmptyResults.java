/*
 * Shares one raw-typed instance through a factory whose createResult returns that same object for
 * every R, via unchecked casts; no per-type state exists.
 */
package app.ui;

public final class EmptyResults<R> implements Results.ResultHolder<R> {
    static final EmptyResults<?> INSTANCE = new EmptyResults();
    private static final ResultFactory<?> FACTORY = new EmptyResults.DefaultResultFactory();

    public static <R> ResultFactory<R> emptyFactory() {
        return (ResultFactory<R>) FACTORY;
    }

    /**
     * Stateless, so a single instance serves every type.
     */
    public static final class DefaultResultFactory<R> implements ResultFactory<R> {
        @Override
        public final Results.ResultHolder<R> createResult() {
            return (Results.ResultHolder<R>) EmptyResults.INSTANCE;
        }
    }
}
