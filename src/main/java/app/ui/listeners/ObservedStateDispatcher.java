/*
 * Forwards each observed value to a static handler on the owner, chosen by index. Indexes 0 and 2
 * cast the value to a list, 1 casts it to h_2, and any other index casts it to a Boolean. A cast
 * fails at runtime when the observed type does not match.
 */
package app.ui.listeners;

import a.a.a.a.b.a.h_2;
import a.a.a.a.b.h.g;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ObservedStateDispatcher implements Observer {
    public final int index;
    public final g owner;

    public ObservedStateDispatcher(g owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                g.a(owner, (List) o);
                return;
            case 1:
                g.a(owner, (h_2) o);
                return;
            case 2:
                g.b(owner, (List) o);
                return;
            default:
                g.a(owner, (Boolean) o);
        }
    }
}
