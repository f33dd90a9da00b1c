/*
 * Live Set view of an ArrayMap's keys. Reads and removals go straight to the map, so changes show
 * in both directions. add and addAll throw UnsupportedOperationException, because a key cannot be
 * added without a value. Iteration uses ArrayMapIterator in key mode. equals and hashCode follow
 * the java.util.Set contract, so the view equals any set with the same keys.
 */
package collections.views;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArrayMapKeySet implements Set {

    public final ArrayMap map;

    public ArrayMapKeySet(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        // Delegates to ArrayMap.containsAll, which tests each element of the collection as a key.
        return this.map.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        try {
            // For sets, equal sizes plus containment in one direction are enough; for example, {a,
            // b} and {a, c} have equal sizes, but the check fails on c.
            if (size() != set.size() || !containsAll(set)) {
                return false;
            }
            return true;
        } catch (ClassCastException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        SimpleArrayMap simpleArrayMap = this.map;
        int hash = 0;
        for (int size = simpleArrayMap.size() - 1; size >= 0; size--) {
            Object keyAt = simpleArrayMap.keyAt(size);
            hash += keyAt == null ? 0 : keyAt.hashCode();
        }
        return hash;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        SimpleArrayMap simpleArrayMap = this.map;
        int indexOfKey = simpleArrayMap.indexOfKey(obj);
        // A negative index means the key is absent, and the map is left untouched.
        if (indexOfKey >= 0) {
            simpleArrayMap.removeAt(indexOfKey);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        return this.map.retainAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.size();
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        SimpleArrayMap simpleArrayMap = this.map;
        int size = simpleArrayMap.size();
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = simpleArrayMap.keyAt(i);
        }
        return array;
    }

    /**
     * Follows the Collection contract: an array that is too small is replaced by a new one of the
     * same component type, and a larger one gets null right after the last key; for example,
     * length 5 with 3 keys sets index 3 to null and leaves index 4 as it was.
     */
    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap simpleArrayMap = this.map;
        int size = simpleArrayMap.size();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = simpleArrayMap.keyAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
