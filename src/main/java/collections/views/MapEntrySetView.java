/*
 * Entry-set view shared by several map kinds. On every call, mode decides which class the map
 * field is cast to and which of its methods are called. Modes 1 to 5 call methods of their own map
 * class and iterate with r1_2. Mode 0 wraps an ArrayMap with ArrayMapEntryIterator, and modes 6
 * and 7 rely on the entry sets of a ListOrderedMap or of a DelegatingMap's delegate. Mode 8, or
 * any other value, is an EntryMap walked with o_2. Operations with no case for a mode fall back to
 * AbstractSet, which works through iterator().
 */
package collections.views;

import androidx.collection.ArrayMap;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.datastore.preferences.protobuf.r1_2;

import com.fasterxml.jackson.databind.util.internal.o_2;
import com.google.android.gms.internal.auth.h0_2;
import com.google.android.gms.internal.measurement.P0_2;
import com.google.protobuf.o1_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.l_2;

import org.apache.commons.collections4.map.J_2;
import org.apache.commons.collections4.map.ListOrderedMap;
import org.apache.commons.collections4.map.t_2;

import comparators.EntryMap;
import maps.DelegatingMap;

// Entry set over one of several map kinds; mode tells which kind the map is.
public class MapEntrySetView extends AbstractSet {

    /**
     * The field is not final, but a value that does not match the map's class makes the casts
     * below throw ClassCastException.
     */
    public int mode;

    public final Map map;

    public MapEntrySetView(int mode, Map map) {
        this.mode = mode;
        this.map = map;
    }

    /**
     * Passes the entry's key and value to the map only when contains reports the entry absent, and
     * returns whether that call was made. Because contains also compares the value, a key already
     * present with a different value still gets the call. Keys must be Comparable, or the cast
     * fails.
     */
    public final boolean putIfAbsentEntry(Map.Entry entry) {
        boolean result = false;
        switch (this.mode) {
            case 1:
                k1_2 sortedMap = (k1_2) this.map;
                if (!contains(entry)) {
                    sortedMap.n((Comparable) entry.getKey(), entry.getValue());
                    result = true;
                }
                return result;
            case 2:
            case 3:
            default:
                if (!contains(entry)) {
                    l_2 target = (l_2) this.map;
                    target.k((Comparable) entry.getKey(), entry.getValue());
                    result = true;
                }
                return result;
            case 4:
                o1_2 target2 = (o1_2) this.map;
                if (!contains(entry)) {
                    target2.n((Comparable) entry.getKey(), entry.getValue());
                    result = true;
                }
                return result;
            case 5:
                l_2 target3 = (l_2) this.map;
                if (!contains(entry)) {
                    target3.k((Comparable) entry.getKey(), entry.getValue());
                    result = true;
                }
                return result;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        boolean result = false;
        switch (this.mode) {
            case 1:
                return putIfAbsentEntry((Map.Entry) obj);
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                h0_2 target = (h0_2) this.map;
                if (!contains(entry)) {
                    target.k((Comparable) entry.getKey(), entry.getValue());
                    result = true;
                }
                return result;
            case 3:
                Map.Entry entry2 = (Map.Entry) obj;
                P0_2 target2 = (P0_2) this.map;
                if (!contains(entry2)) {
                    target2.m((Comparable) entry2.getKey(), entry2.getValue());
                    result = true;
                }
                return result;
            case 4:
                return putIfAbsentEntry((Map.Entry) obj);
            case 5:
                return putIfAbsentEntry((Map.Entry) obj);
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.mode) {
            case 1:
                ((k1_2) this.map).e();
                return;
            case 2:
                ((h0_2) this.map).a();
                return;
            case 3:
                ((P0_2) this.map).a();
                return;
            case 4:
                ((o1_2) this.map).e();
                return;
            case 5:
                ((l_2) this.map).e();
                return;
            case 6:
                ((ListOrderedMap) this.map).clear();
                return;
            case 7:
                ((DelegatingMap) this.map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        boolean result = true;
        boolean matches = false;
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object current = ((k1_2) this.map).i(entry.getKey());
                Object value = entry.getValue();
                if (current != value && (current == null || !current.equals(value))) {
                    result = false;
                }
                return result;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Object current2 = ((h0_2) this.map).g(entry2.getKey());
                Object value2 = entry2.getValue();
                // Same test written the other way round: matches starts false and is set on a hit,
                // while the other cases start true and clear it.
                if (current2 == value2 || (current2 != null && current2.equals(value2))) {
                    matches = true;
                }
                return matches;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                Object current3 = ((P0_2) this.map).g(entry3.getKey());
                Object value3 = entry3.getValue();
                if (current3 != value3 && (current3 == null || !current3.equals(value3))) {
                    result = false;
                }
                return result;
            case 4:
                Map.Entry entry4 = (Map.Entry) obj;
                Object current4 = ((o1_2) this.map).i(entry4.getKey());
                Object value4 = entry4.getValue();
                if (current4 != value4 && (current4 == null || !current4.equals(value4))) {
                    result = false;
                }
                return result;
            case 5:
                Map.Entry entry5 = (Map.Entry) obj;
                Object current5 = ((l_2) this.map).h(entry5.getKey());
                Object value5 = entry5.getValue();
                if (current5 != value5 && (current5 == null || !current5.equals(value5))) {
                    result = false;
                }
                return result;
            case 6:
                // Modes 6 and 7 pass the question unchanged to the underlying entry set.
                return ((ListOrderedMap) this.map).entrySet().contains(obj);
            case 7:
                return ((DelegatingMap) this.map).delegate.entrySet().contains(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public Iterator iterator() {
        int mode = this.mode;
        Map map = this.map;
        switch (mode) {
            case 0:
                return new ArrayMapEntryIterator((ArrayMap) map);
            case 1:
                return new r1_2((k1_2) map);
            case 2:
                return new r1_2((h0_2) map);
            case 3:
                return new r1_2((P0_2) map);
            case 4:
                return new r1_2((o1_2) map);
            case 5:
                return new r1_2((l_2) map);
            case 6:
                return new t_2(((ListOrderedMap) map).entrySet().iterator(), 0);
            case 7:
                DelegatingMap delegatingMap = (DelegatingMap) map;
                return new J_2(delegatingMap.delegate.entrySet().iterator(), 1, delegatingMap);
            default:
                return new o_2((EntryMap) map, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        boolean result = true;
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    result = false;
                } else {
                    ((k1_2) this.map).o(entry.getKey());
                }
                return result;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    result = false;
                } else {
                    ((h0_2) this.map).i(entry2.getKey());
                }
                return result;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                if (!contains(entry3)) {
                    result = false;
                } else {
                    ((P0_2) this.map).i(entry3.getKey());
                }
                return result;
            case 4:
                Map.Entry entry4 = (Map.Entry) obj;
                if (!contains(entry4)) {
                    result = false;
                } else {
                    ((o1_2) this.map).o(entry4.getKey());
                }
                return result;
            case 5:
                Map.Entry entry5 = (Map.Entry) obj;
                if (!contains(entry5)) {
                    result = false;
                } else {
                    ((l_2) this.map).l(entry5.getKey());
                }
                return result;
            case 6:
            // Modes 0, 6, 8 and any other value fall back to AbstractCollection.remove, which
            // scans the iterator for an equal entry and removes it through that iterator.
            case 8:
            default:
                return super.remove(obj);
            case 7:
                if (!contains(obj)) {
                    result = false;
                } else {
                    Map.Entry entry6 = (Map.Entry) obj;
                    ((DelegatingMap) this.map).backing.remove(entry6.getKey());
                }
                return result;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        int mode = this.mode;
        Map map = this.map;
        switch (mode) {
            case 0:
                return ((ArrayMap) map).size();
            case 1:
                return ((k1_2) map).q();
            case 2:
                return ((h0_2) map).j();
            case 3:
                return ((P0_2) map).j();
            case 4:
                return ((o1_2) map).q();
            case 5:
                return ((l_2) map).n();
            case 6:
                return ((ListOrderedMap) map).size();
            case 7:
                return ((DelegatingMap) map).delegate.size();
            default:
                int count = 0;
                o_2 iterator = new o_2((EntryMap) map, 0);
                while (iterator.hasNext()) {
                    iterator.next();
                    count++;
                }
                return count;
        }
    }

    /**
     * Each typed constructor fixes the mode for its map class; modes 0 and 7 can be set only
     * through the (int, Map) constructor.
     */
    public MapEntrySetView(k1_2 map) {
        this(1, map);
    }

    /**
     * Assigns the fields directly, with the same effect as this(2, map).
     */
    public MapEntrySetView(h0_2 map) {
        this.mode = 2;
        this.map = map;
    }

    public MapEntrySetView(P0_2 map) {
        this(3, map);
    }

    public MapEntrySetView(o1_2 map) {
        this(4, map);
    }

    public MapEntrySetView(l_2 map) {
        this(5, map);
    }

    public MapEntrySetView(ListOrderedMap listOrderedMap) {
        this.mode = 6;
        this.map = listOrderedMap;
    }

    public MapEntrySetView(EntryMap map) {
        this(8, map);
    }
}
