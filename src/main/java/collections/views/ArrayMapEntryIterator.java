/*
 * Walks an ArrayMap by index and serves as its own Map.Entry: next() moves the index and returns
 * this same object, and the entry methods read or write the map at the current index. As a result,
 * an entry obtained earlier changes once next() runs again. Entry methods throw
 * IllegalStateException before the first next() and after remove(). remove() deletes the current
 * slot and moves index and end back, so iteration continues with the element that shifted into
 * that slot.
 */
package collections.views;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.collection.internal.ContainerHelpersKt;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

// Iterates the map's entries, returning itself as the current entry.
public final class ArrayMapEntryIterator implements Iterator, Map.Entry {

    public final ArrayMap map;
    /**
     * Index of the last element still to visit; it starts at size - 1 and drops by one on each
     * remove, which keeps hasNext correct as the map shrinks.
     */
    public int end;

    /**
     * Current position; it is -1 before the first next().
     */
    public int index;

    /**
     * True only between a next() and the following remove(); every entry method checks it.
     */
    public boolean entryValid;

    public ArrayMapEntryIterator(ArrayMap arrayMap) {
        this.map = arrayMap;
        this.end = arrayMap.size() - 1;
        this.index = -1;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        SimpleArrayMap arrayMap = this.map;
        if (ContainerHelpersKt.equal(key, arrayMap.keyAt(this.index)) && ContainerHelpersKt.equal(entry.getValue(), arrayMap.valueAt(this.index))) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (this.entryValid) {
            return this.map.keyAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (this.entryValid) {
            return this.map.valueAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.index < this.end) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        if (this.entryValid) {
            SimpleArrayMap arrayMap = this.map;
            Object keyAt = arrayMap.keyAt(this.index);
            Object valueAt = arrayMap.valueAt(this.index);
            int hashCode;
            int valueHash = 0;
            if (keyAt == null) {
                hashCode = 0;
            } else {
                hashCode = keyAt.hashCode();
            }
            if (valueAt != null) {
                valueHash = valueAt.hashCode();
            }
            return hashCode ^ valueHash;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        this.entryValid = true;
        return this;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Example: with three entries end is 2; after two next() calls index is 1, remove sets
        // index to 0 and end to 1, and the next next() reads index 1, which holds the element
        // formerly at 2.
        if (this.entryValid) {
            this.map.removeAt(this.index);
            this.index--;
            this.end--;
            this.entryValid = false;
            return;
        }
        throw new IllegalStateException();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (this.entryValid) {
            return this.map.setValueAt(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    @Override // java.util.Map.Entry
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
