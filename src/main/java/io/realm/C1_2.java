/*
 * Holds eleven column keys, e through o, on top of ColumnInfo, and copies them between instances
 * of this class.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class C1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;

    public C1_2(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        // Fills the new instance's eleven keys from src after the base constructor runs.
        copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
        return new C1_2(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        // Both arguments must be C1_2 instances; any other ColumnInfo throws ClassCastException at
        // the cast.
        final C1_2 src = (C1_2) rawSrc;
        final C1_2 dst = (C1_2) rawDst;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
        dst.m = src.m;
        dst.n = src.n;
        dst.o = src.o;
    }

    public C1_2(int columnCount) {
        // Every key stays 0 until it is assigned.
        super(columnCount);
    }
}
