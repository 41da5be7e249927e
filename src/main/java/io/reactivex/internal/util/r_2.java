/*
 * Wraps an ArrayList as a List whose size is also kept in the inherited AtomicInteger, so size()
 * and isEmpty() read that counter instead of the list. Each method that can change the element
 * count delegates to the list and then stores the new size with lazySet, while reads, iteration
 * and set go straight to the list. equals and hashCode follow the backing list, so an instance
 * compares equal to a plain list holding the same elements.
 */
package io.reactivex.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

// The atomic value mirrors the list size after each mutation.
public final class r_2<T> extends AtomicInteger implements List<T>, RandomAccess {
    /**
     * Backing store: all element data lives here, and the inherited int holds only its size.
     */
    final ArrayList<T> a = new ArrayList<>();

    @Override
    public boolean add(T item) {
        boolean result = this.a.add(item);
        // lazySet is an ordered write without a full fence, so size() on another thread may
        // briefly see the previous count; for example, after three adds the counter holds 3.
        lazySet(this.a.size());
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean result = this.a.addAll(collection);
        lazySet(this.a.size());
        return result;
    }

    @Override
    public void clear() {
        this.a.clear();
        // Written directly as 0 rather than read back from the list, since clear leaves it empty.
        lazySet(0);
    }

    @Override
    public boolean contains(Object o) {
        return this.a.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.a.containsAll(collection);
    }

    @Override
    public boolean equals(Object o) {
        // Two r_2 instances compare their backing lists; any other object, including a plain
        // ArrayList with the same elements, is handed to the backing list's own equals.
        if (o instanceof r_2) {
            return this.a.equals(((r_2) o).a);
        }
        return this.a.equals(o);
    }

    @Override
    public T get(int i) {
        return this.a.get(i);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return this.a.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return this.a.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return this.a.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return this.a.listIterator();
    }

    @Override
    public boolean remove(Object o) {
        boolean result = this.a.remove(o);
        lazySet(this.a.size());
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = this.a.removeAll(collection);
        lazySet(this.a.size());
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = this.a.retainAll(collection);
        lazySet(this.a.size());
        return result;
    }

    @Override
    public T set(int i, T item) {
        // Replacing an element keeps the count, so the counter is not touched.
        return this.a.set(i, item);
    }

    @Override
    public int size() {
        return get();
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return this.a.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return this.a.toArray();
    }

    @Override
    public String toString() {
        return this.a.toString();
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        return this.a.listIterator(i);
    }

    @Override
    public <E> E[] toArray(E[] array) {
        return this.a.toArray(array);
    }

    @Override
    public void add(int i, T item) {
        this.a.add(i, item);
        lazySet(this.a.size());
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> collection) {
        boolean result = this.a.addAll(i, collection);
        lazySet(this.a.size());
        return result;
    }

    @Override
    public T remove(int i) {
        T result = this.a.remove(i);
        lazySet(this.a.size());
        return result;
    }
}
