package app.common;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Gives the items of a TakeIterable's source until its count have been given.
 */
public final class TakeIterator implements Iterator {
    private final Iterator items;
    private int left;

    public TakeIterator(TakeIterable iterable) {
        this.items = iterable.source.iterator();
        this.left = iterable.count;
    }

    @Override
    public final boolean hasNext() {
        return left > 0 && items.hasNext();
    }

    @Override
    public final Object next() {
        if (left <= 0) {
            throw new NoSuchElementException();
        }
        left--;
        return items.next();
    }
}
