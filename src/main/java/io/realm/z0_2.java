/*
 * A Set that forwards every operation to the inner set l, which the no-argument constructor makes
 * a c_2, itself forwarding to a java.util.HashSet. Iteration order, null elements and the lack of
 * synchronization are therefore those of HashSet. b_2 is the abstract type of the delegate, and
 * its private constructor means only classes nested in z0_2 can extend it. equals and hashCode
 * also defer to the inner set, so a z0_2 equals any Set with the same elements.
 */
package io.realm;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class z0_2<E> implements Set<E>, RealmCollection<E> {
    /**
     * Delegate that holds the elements; final, so a z0_2 keeps the same backing set for its
     * lifetime.
     */
    public final b_2<E> l;

    public z0_2() {
        l = new c_2<>();
    }

    @Override
    public boolean add(E e) {
        return l.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        return l.addAll(c);
    }

    @Override
    public void clear() {
        l.clear();
    }

    @Override
    public boolean contains(Object o) {
        return l.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return l.containsAll(c);
    }

    @Override
    public boolean isEmpty() {
        return l.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return l.iterator();
    }

    @Override
    public boolean remove(Object o) {
        return l.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return l.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return l.retainAll(c);
    }

    @Override
    public int size() {
        return l.size();
    }

    @Override
    public Object[] toArray() {
        return l.toArray();
    }

    @SuppressWarnings("SuspiciousToArrayCall")
    @Override
    public <T> T[] toArray(T[] a) {
        return l.toArray(a);
    }

    /**
     * True for itself; otherwise HashSet's rule decides: o must be a Set of the same size
     * containing every element.
     */
    @Override
    public boolean equals(Object o) {
        return o == this || l.equals(o);
    }

    /**
     * The inner set's hash, the sum of element hashes, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return l.hashCode();
    }

    // HashSet-backed implementation of b_2
    public static class c_2<E> extends b_2<E> {
        /**
         * The only storage in this hierarchy; every c_2 method is a direct call on it.
         */
        public final Set<E> l;

        public c_2() {
            this.l = new HashSet<>();
        }

        @Override
        public boolean add(E e) {
            return l.add(e);
        }

        @Override
        public boolean addAll(Collection<? extends E> c) {
            return l.addAll(c);
        }

        @Override
        public void clear() {
            l.clear();
        }

        @Override
        public boolean contains(Object o) {
            return l.contains(o);
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            return l.containsAll(c);
        }

        @Override
        public boolean isEmpty() {
            return l.isEmpty();
        }

        @Override
        public Iterator<E> iterator() {
            return l.iterator();
        }

        @Override
        public boolean remove(Object o) {
            return l.remove(o);
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            return l.removeAll(c);
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            return l.retainAll(c);
        }

        @Override
        public int size() {
            return l.size();
        }

        @Override
        public Object[] toArray() {
            return l.toArray();
        }

        @Override
        public <T> T[] toArray(T[] a) {
            return l.toArray(a);
        }

        @Override
        public boolean equals(Object o) {
            return o == this || l.equals(o);
        }

        @Override
        public int hashCode() {
            return l.hashCode();
        }
    }

    /**
     * Abstract base for delegates, combining Set with RealmCollection.
     */
    public abstract static class b_2<E> implements Set<E>, RealmCollection<E> {
        /**
         * Private constructor so only classes nested in z0_2, such as c_2, can subclass b_2.
         */
        private b_2() {
        }
    }
}
