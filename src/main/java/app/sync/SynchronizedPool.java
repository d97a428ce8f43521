package app.sync;

import androidx.core.util.Pools;

/**
 * Pool whose acquire and release calls are guarded by a single lock.
 *
 * @param <T> The type parameter
 */
public class SynchronizedPool<T> extends Pools.SimplePool {

    /**
     * Acquire and release both lock on this one object, so two threads never change pool state at
     * once.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(Object element) {
        synchronized (lock) {
            return super.release(element);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }
}
