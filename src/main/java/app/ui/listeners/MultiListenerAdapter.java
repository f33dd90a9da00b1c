/*
 * Implements several single-method callback interfaces at once, and each one forwards to static
 * methods on the owner. Only the no-argument callback reads the index: 1 picks a and any other
 * value picks b. onClose returns the owner's result, which SearchView reads as whether to skip its
 * default close handling.
 */
package app.ui.listeners;

import a.a.a.a.b.h.c_2;
import a.a.a.a.b.h.f;
import a.a.a.a.b.h.m;
import a.a.a.a.b.h.s;

import androidx.appcompat.widget.SearchView;

import java.util.Map;

public final class MultiListenerAdapter implements SearchView.OnCloseListener, s.b_2, c_2.a_2, f.a_2 {
    public final int index;
    public final m owner;

    public MultiListenerAdapter(m owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void a() {
        switch (index) {
            case 1:
                m.a(owner);
                return;
            default:
                m.b(owner);
        }
    }

    @Override
    public final boolean onClose() {
        return m.c(owner);
    }

    @Override
    public final void a(Map map) {
        m.a(owner, map);
    }
}
