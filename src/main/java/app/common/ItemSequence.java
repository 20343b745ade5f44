package app.common;

import java.util.Iterator;

/**
 * A sequence of items handed in by a caller.
 */
public interface ItemSequence {
    Iterator iterator();
}
