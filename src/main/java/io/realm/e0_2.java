/*
 * List-iterator counterpart of d0_2: it starts at startLocation within the f0's results and can
 * move in both directions. Rows and positions are converted through the same d field.
 */
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;

public final class e0_2 extends OsResults.ListIterator {
    public final f0 a;

    public e0_2(f0 results, int startLocation) {
        super(results.c, startLocation);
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
