/*
 * Wraps one non-null object as a Glide cache key, where in-memory equality and hashing come from
 * the object itself but the disk-cache digest comes from its toString text.
 */
package app.cachekey;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A {@link com.bumptech.glide.load.Key} that wraps a single object; its digest is the object's {@link Object#toString()}.
 */
public final class ObjectKey implements com.bumptech.glide.load.Key {

    public final Object object;

    public ObjectKey(Object object) {
        // A null argument throws NullPointerException here, so every later method can use object
        // without a null check.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects that are unequal but print the same text share one disk-cache digest, even
        // though equals keeps them as distinct keys.
        messageDigest.update(object.toString().getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
