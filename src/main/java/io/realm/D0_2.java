/*
 * Turns each map position into a Map.Entry for the C0 iterator, which is built with kind 0 so that
 * it takes the map branch.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.util.Pair;

import java.util.AbstractMap;
import java.util.Map;

public final class D0_2 extends C0
{

    public final W0_2 e;

    public D0_2(f realm, W0_2 keyValueMapAccessor, OsMap osMap)
    {
        super(osMap, realm, 0);
        this.e = keyValueMapAccessor;
    }

    @Override
    public final Map.Entry a(int index) {
        // The pair holds the key and the row key of the object it maps to.
        Pair<Object, Long> entryPair = (Pair)((OsMap)this.d).getKeyObjRowPair(index);
        Object key = entryPair.first;
        long value = (Long)entryPair.second;
        // A row key of -1 means the key maps to no object.
        if(value == -1L)
        {
            return new AbstractMap.SimpleImmutableEntry(key, null);
        }
        else
        {
            // Any other row key goes to the accessor, together with the f instance and the key.
            return this.e.b(this.b, value, key);
        }
    }
}
