/*
 * Holds one column key, e, on top of the base column info, and carries it into every copy, mutable
 * or not.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * A ColumnInfo with enough columns to hold one fields indices.
 */
public final class d1_2 extends ColumnInfo {
    public long e;

    public d1_2(int columnCount) {
        super(columnCount);
    }

    public d1_2(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        // Fills e from src after the base copy; without this line the new instance would keep e at
        // Java's default of zero.
        copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
        return new d1_2(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both arguments are cast to d1_2, so passing any other ColumnInfo subclass throws
        // ClassCastException.
        final d1_2 srcCasted = (d1_2) src;
        final d1_2 dstCasted = (d1_2) dst;
        dstCasted.e = srcCasted.e;
    }
}
