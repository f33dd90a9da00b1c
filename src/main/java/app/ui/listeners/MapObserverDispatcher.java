/*
 * Observes a map-valued source and passes each new map, with the presenter and owner captured at
 * construction, to one of two static handlers. Index 0 picks a and any other index picks b.
 */
package app.ui.listeners;

import a.a.a.a.b.h.m;
import a.a.a.a.b.j.c_2;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class MapObserverDispatcher implements Observer {
    public final int index;
    public final c_2 presenter;
    public final m owner;

    public MapObserverDispatcher(c_2 presenter, m owner, int index) {
        this.index = index;
        this.presenter = presenter;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object map) {
        switch (index) {
            case 0:
                m.a(presenter, owner, (Map) map);
                return;
            default:
                m.b(presenter, owner, (Map) map);
        }
    }
}
