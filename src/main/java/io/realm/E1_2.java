/*
 * Holds twenty-five column keys, e through z and then A through C, on top of ColumnInfo, and
 * copies them between instances of this class.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class E1_2 extends ColumnInfo {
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
    public long p;
    public long q;
    public long r;
    public long s;
    public long t;
    public long u;
    public long v;
    public long w;
    public long x;
    public long y;
    public long z;
    public long A;
    public long B;
    public long C;

    public E1_2(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        // Copies all twenty-five keys from src into the new instance after the base constructor
        // has run.
        copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
        // Builds a fresh instance from this one, so it carries the same keys. The mutable flag is
        // passed on to ColumnInfo.
        return new E1_2(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        // Both arguments must be E1_2 instances; any other ColumnInfo throws ClassCastException at
        // the cast.
        final E1_2 src = (E1_2) rawSrc;
        final E1_2 dst = (E1_2) rawDst;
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
        dst.p = src.p;
        dst.q = src.q;
        dst.r = src.r;
        dst.s = src.s;
        dst.t = src.t;
        dst.u = src.u;
        dst.v = src.v;
        dst.w = src.w;
        dst.x = src.x;
        dst.y = src.y;
        dst.z = src.z;
        // The uppercase fields A, B and C follow z and are copied the same way as the rest.
        dst.A = src.A;
        dst.B = src.B;
        dst.C = src.C;
    }

    public E1_2(int columnCount) {
        // Every key stays 0 until it is assigned.
        super(columnCount);
    }
}
