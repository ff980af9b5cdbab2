package app.ui;

import java.util.Queue;

/**
 * Subclasses define in acquire() how items are obtained for the shared queue.
 */
abstract class ObjectPool<T extends ReadyCallback> {
    final Queue<T> pool = BitmapUtils.newQueue(20);

    abstract T acquire();
}
