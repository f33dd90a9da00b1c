/*
 * Walks a native map or set by position, one element per next() call. The kind given to the
 * constructor picks the branch in both hasNext() and next(): kind 0 treats the collection as an
 * OsMap and hands each index to the subclass's a(), and any other kind treats it as an OsSet and
 * reads values through b().
 */
package io.realm;

import io.realm.internal.NativeObject;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class C0 implements Iterator
{
    // The iterated collection: an OsMap when the kind is 0, otherwise an OsSet.
    public final NativeObject d;
    // Kind of the iterated collection.
    public final int a;

    // Index of the element last returned by next().
    public int c;
    /**
     * The f instance passed to the constructor, kept for subclasses that build entries from a
     * position.
     */
    public final f b;

    public C0(NativeObject collection, f realm, int kind)
    {
        this.a = kind;
        // Starting at -1 makes the first next() read index 0.
        this.c = -1;
        this.d = collection;
        this.b = realm;
    }

    public abstract Map.Entry a(int index);

    public Object b(int index)
    {
        return ((OsSet)this.d).getValueAtIndex(index);
    }

    @Override
    public final boolean hasNext()
    {
        int kind =  this.a;
        NativeObject collection =  this.d;
        // The size is read on every call, so the check uses the collection's current size.
        switch(kind)
        {
            case 0: return this.c + 1 < ((OsMap)collection).size();

            default: return this.c + 1 < ((OsSet)collection).size();
        }
    }

    @Override
    public final Object next()
    {
        int kind =  this.a;
        NativeObject collection =  this.d;
        switch(kind)
        {
            case 0:
            {
                // The index is advanced before the bounds check and stays advanced if it throws.
                // With size 3, calls return indexes 0, 1 and 2, and the fourth call throws at
                // index 3.
                this.c += 1;
                long size =  ((OsMap)collection).size();
                int index =  this.c;
                if(index >= size)
                {
                    throw new NoSuchElementException("Cannot access index "+ this.c + " when size is "+size + ". Remember to check hasNext() before using next().");
                }
                return this.a(index);
            }

            default:
            {
                this.c += 1;
                long size =  ((OsSet)collection).size();
                int index =  this.c;
                if(index >= size)
                {
                    throw new NoSuchElementException("Cannot access index "+ this.c + " when size is "+size + ". Remember to check hasNext() before using next().");
                }
                return this.b(index);
            }

        }
    }
}
