package app.ui;

/**
 * Maps a result by storing it in the holder given at construction; the holder itself is what the
 * task then delivers.
 */
final class ResultHolder<R extends StatusHolder, T extends ValueHolder2<R>> implements Progress.ResultMapper<R, T> {
    private final T holder;

    ResultHolder(T holder) {
        this.holder = holder;
    }

    @Override
    public final T map(R result) {
        holder.setValue(result);
        return holder;
    }
}
