/*
 * Connects a search view close event and a callback taking a list and a flag to static methods on
 * the owner. onClose returns the owner's answer, which decides whether default close handling is
 * skipped.
 */
package app.ui.listeners;

import a.a.a.a.b.h.g;
import a.a.a.a.b.h.j;

import androidx.appcompat.widget.SearchView;

import java.util.List;

public final class SearchCloseListener implements SearchView.OnCloseListener, j.a_2 {
    public final g owner;

    public SearchCloseListener(g owner) {
        this.owner = owner;
    }

    @Override
    public final void a(List list, boolean flag) {
        g.a(owner, list, flag);
    }

    @Override
    public final boolean onClose() {
        return g.a(owner);
    }
}
