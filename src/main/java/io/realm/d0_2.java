/*
 * Iterates over the results held by an f0. It passes that object's c field to the base OsResults
 * iterator and turns each row or position into an object through its d field.
 */
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

public final class d0_2 extends OsResults.Iterator {
    public final f0 a;

    public d0_2(f0 results) {
        super(results.c);
        this.a = results;
    }

    @Override
    public final Object convertRowToObject(final UncheckedRow row) {
        return a.d.a(row);
    }

    @Override
    public final Object getInternal(final int position, final OsResults osResults) {
        return a.d.c(position, osResults);
    }
}
