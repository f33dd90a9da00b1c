/*
 * Index-based iterator over an ArrayMap's keys or values, or over an ArraySet's elements. The base
 * class tracks the position and calls elementAt and removeAt, and mode chooses how this class
 * reads and deletes by index. The starting size is taken from the container when the iterator is
 * built.
 */
package collections.views;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.IndexBasedArrayIterator;

public final class ArrayMapIterator extends IndexBasedArrayIterator {

    // 0: map keys, 1: map values, 2: set elements
    public final int mode;
    public final Object container;

    public ArrayMapIterator(ArrayMap arrayMap, int mode) {
        super(arrayMap.size());
        this.mode = mode;
        this.container = arrayMap;
    }

    @Override // androidx.collection.IndexBasedArrayIterator
    public final Object elementAt(int index) {
        Object container = this.container;
        switch (this.mode) {
            case 0:
                return ((ArrayMap) container).keyAt(index);
            case 1:
                return ((ArrayMap) container).valueAt(index);
            default:
                return ((ArraySet) container).valueAt(index);
        }
    }

    @Override // androidx.collection.IndexBasedArrayIterator
    public final void removeAt(int index) {
        Object container = this.container;
        switch (this.mode) {
            case 0:
                ((ArrayMap) container).removeAt(index);
                return;
            case 1:
                ((ArrayMap) container).removeAt(index);
                return;
            default:
                ((ArraySet) container).removeAt(index);
                return;
        }
    }

    public ArrayMapIterator(ArraySet arraySet) {
        // Sets mode 2, so elementAt and removeAt treat the container as an ArraySet.
        super(arraySet.get_size$collection());
        this.mode = 2;
        this.container = arraySet;
    }
}
