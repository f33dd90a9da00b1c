/*
 * Wraps a list iterator so that removing an element through it also removes that element from a
 * separate set, keeping the two collections in step. next() and previous() both record the element
 * they return in lastReturned, and remove() uses that record.
 */
package app.collections;

import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.collections4.OrderedIterator;
import org.apache.commons.collections4.iterators.AbstractIteratorDecorator;

public final class RemovingListIterator extends AbstractIteratorDecorator implements OrderedIterator {
    public final Collection backingSet;
    /**
     * Holds the element most recently returned by next() or previous(), and is reset to null by
     * remove().
     */
    public Object lastReturned = null;

    public RemovingListIterator(ListIterator listIterator, Set set) {
        super(listIterator);
        this.backingSet = set;
    }

    public final boolean hasPrevious() {
        // The cast always holds because the constructor only accepts a ListIterator.
        return ((ListIterator) getIterator()).hasPrevious();
    }

    public final Object next() {
        Object next = super.next();
        this.lastReturned = next;
        return next;
    }

    public final Object previous() {
        Object previous = ((ListIterator) getIterator()).previous();
        this.lastReturned = previous;
        return previous;
    }

    // Also removes the last returned element from the backing set.
    public final void remove() {
        this.backingSet.remove(this.lastReturned);
        super.remove();
        // Clearing the field stops the iterator from keeping a reference to the removed element.
        this.lastReturned = null;
    }
}
