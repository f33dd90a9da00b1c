/*
 * Dispatches a view click to one of three static handlers on the owner, chosen by the index fixed
 * at construction. Index 0 picks a, 1 picks b, and every other value reaches c.
 */
package app.ui.listeners;

import a.a.a.a.b.h.m;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int index;
    public final m owner;

    public ViewClickDispatcher(m owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                m.a(owner, v);
                return;
            case 1:
                m.b(owner, v);
                return;
            default:
                m.c(owner, v);
        }
    }
}
