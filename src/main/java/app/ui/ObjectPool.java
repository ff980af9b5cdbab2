/*
 * Holds a Glide-made queue with capacity 20; subclasses define how acquire supplies objects.
 */
package app.ui;

import com.bumptech.glide.util.Util;

import java.util.Queue;

abstract class ObjectPool<T extends ReadyCallback> {
    final Queue<T> pool = Util.createQueue(20);

    abstract T acquire();
}
