/*
 * Holds three column keys, e, f and g, and copies all three together when a copy is made.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * A ColumnInfo with enough columns to hold 3 fields indices.
 */
public final class e1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    public e1_2(int columnCount) {
        super(columnCount);
    }

    public e1_2(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        // Copies the three keys from src after the base constructor; any key left out here would
        // stay at zero in the new instance.
        copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
        return new e1_2(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts fail with ClassCastException unless the arguments are e1_2 instances; a new
        // key field must also be copied in this method.
        final e1_2 srcCasted = (e1_2) src;
        final e1_2 dstCasted = (e1_2) dst;
        dstCasted.e = srcCasted.e;
        dstCasted.f = srcCasted.f;
        dstCasted.g = srcCasted.g;
    }
}
