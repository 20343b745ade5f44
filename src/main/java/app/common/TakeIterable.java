/*
 * Pairs a source ItemSequence with a non-negative count. Each iterator() call builds a new
 * TakeIterator over this object.
 */
package app.common;

import java.util.Iterator;

public final class TakeIterable implements ItemSequence {
    public final ItemSequence source;
    public final int count;

    public TakeIterable(ItemSequence source, int count) {
        this.source = source;
        this.count = count;
        // A count of zero is accepted. A negative count is rejected through
        // ErrorHelper.illegalArgument.
        if (count < 0) {
            ErrorHelper.illegalArgument(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final Iterator iterator() {
        return new TakeIterator(this);
    }
}
