package app.ui;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask<DigestRunnable>
        implements Comparable {
    private final DigestRunnable item;

    @Override
    public final int compareTo(Object o) {
        PriorityFutureTask other = (PriorityFutureTask) o;
        int start = this.item.rangeStart;
        int otherStart = other.item.rangeStart;
        if (start == otherStart) {
            start = this.item.rangeEnd;
            otherStart = other.item.rangeEnd;
            return start - otherStart;
        } else {
            start = this.item.rangeStart - 1;
            otherStart = other.item.rangeStart - 1;
            return otherStart - start;
        }
    }

    PriorityFutureTask(DigestRunnable item) {
        super(item, null);
        this.item = item;
    }
}
