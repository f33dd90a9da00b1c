/*
 * Forwards each observed value to a static handler on the owner and casts the value to the type
 * that handler takes for the chosen index.
 */
package app.ui.listeners;

import a.a.a.a.b.a.k_2;
import a.a.a.a.b.h.m;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserverDispatcher implements Observer {
    public final int index;
    public final m owner;

    public ListObserverDispatcher(m owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        // Each cast assumes the source matches the index. If an index is paired with a source of
        // another type, the first non-null value throws ClassCastException.
        switch (index) {
            case 0:
                m.a(owner, (k_2) o);
                return;
            case 1:
                m.a(owner, (List) o);
                return;
            case 2:
                m.b(owner, (List) o);
                return;
            case 3:
                m.c(owner, (List) o);
                return;
            default:
                m.a(owner, (Boolean) o);
        }
    }
}
