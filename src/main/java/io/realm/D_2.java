/*
 * Accessor for a dictionary whose values are DynamicRealmObject rows of the class named at
 * construction. Writes go through h(), which stores null, an embedded object or a row key
 * depending on the value and its class. Reads turn row keys back into objects through the f
 * instance, and f() and g() expose the values and keys as RealmResults over pointers taken from
 * the OsMap.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.OsResults;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

public final class D_2 extends W0_2
{
    // Class name of the dictionary's values.
    public final String c;

    @Override
    public final Class d() {
        return DynamicRealmObject.class;
    }

    @Override
    public final String e() {
        return this.c;
    }

    public D_2(f realm, OsMap osMap, String valueClassName) {
        super(realm, osMap);
        this.c = valueClassName;
    }

    @Override
    public final RealmDictionary a(f realm)
    {
        String className =  this.c;
        OsMap map =  (OsMap)this.b;
        return new RealmDictionary(realm, map, className);
    }

    @Override
    public final Object h(f realm, OsMap map, Object key, Object value)
    {
        DynamicRealmObject object = (DynamicRealmObject)value;
        // Read before the write so the previous value under the key can be returned; -1 means
        // there was none.
        long modelRowKey =  map.getModelRowKey(key);
        String className =  this.c;
        if(object == null)
        {
            // A null value is stored as null, with no row behind it.
            map.put(key, null);
        }
        else if(realm.getSchema().d(className).isEmbedded())
        {
            // For an embedded class, the object is created inside the map under the key. Its key
            // and the value are then passed to CollectionUtils.d, and realm must be a Realm for
            // the cast to succeed.
            long embeddedObjectKey =  map.createAndPutEmbeddedObject(key);
            Realm r =  (Realm)realm;
            DynamicRealmObject managedObject =  object;
            CollectionUtils.d(r, managedObject, embeddedObjectKey);
        }
        else
        {
            // When CollectionUtils.a returns true, the value first goes through copyToRealm and
            // the returned object is stored instead. In either case, the map keeps only that row's
            // object key.
            DynamicRealmObject stored =  CollectionUtils.a(realm, object, className, "dictionary")?(DynamicRealmObject)CollectionUtils.copyToRealm(realm, object):object;
            map.putRow(key, stored.realmGet$proxyState().getRow$realm().getObjectKey());
        }
        // Returns the value previously stored under the key, if any.
        return modelRowKey != -1L ? (DynamicRealmObject)realm.c(DynamicRealmObject.class, className, modelRowKey):null;
    }

    @Override
    public final Object c(f realm, long index)
    {
        return (DynamicRealmObject)realm.c(DynamicRealmObject.class, this.c, index);
    }

    @Override
    public final Map.Entry b(f realm, long index, Object key)
    {
        DynamicRealmObject obj = (DynamicRealmObject)realm.c(DynamicRealmObject.class, this.c, index);
        return new AbstractMap.SimpleImmutableEntry<Object, DynamicRealmObject>(key, obj);
    }

    @Override
    public final RealmResults f()
    {
        f realm =  (f)this.a;
        String valueClassName =  this.c;
        // The second member of the pair is the values pointer that OsResults is built from.
        Long p =  (Long)((OsMap)this.b).tableAndValuePtrs().second;
        OsResults result =  OsResults.createFromMap(realm.sharedRealm, p);
        return new RealmResults(realm, result, valueClassName);
    }

    @Override
    public final HashSet g()
    {
        f realm =  (f)this.a;
        Long p =  (Long)((OsMap)this.b).tableAndKeyPtrs().second;
        OsResults result =  OsResults.createFromMap(realm.sharedRealm, p);
        // Copying into a HashSet takes a snapshot, so later changes to the map do not show in the
        // returned set.
        return new HashSet(new RealmResults(realm, result, this.c));
    }
}
