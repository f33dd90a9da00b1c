/*
 * Passes a view click to one of three static handlers on the owner, along with the item given at
 * construction and the clicked view. Index 0 picks a, index 1 picks b, and any other index picks
 * c.
 */
package app.ui.listeners;

import a.a.a.a.b.a.k_2;
import a.a.a.a.b.h.m;

import android.view.View;

public final class ItemClickDispatcher implements View.OnClickListener {
    public final int index;
    public final m owner;
    public final k_2 item;

    public ItemClickDispatcher(m owner, k_2 item, int index) {
        this.index = index;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                m.a(owner, item, v);
                return;
            case 1:
                m.b(owner, item, v);
                return;
            default:
                m.c(owner, item, v);
        }
    }
}
