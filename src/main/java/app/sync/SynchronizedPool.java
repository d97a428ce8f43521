package app.sync;

import app.pool.ObjectPool;

/**
 * Pool whose acquire and release calls are guarded by a single lock.
 *
 * @param <T> The type parameter
 */
public class SynchronizedPool<T> extends ObjectPool {

    /**
     * Acquire and release both lock on this one object, so two threads never change pool state at
     * once.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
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
