/*
 * Sends a click, with the clicked view, to one of two static handlers on the owner. Index 0 goes
 * to a and every other index goes to b.
 */
package app.ui.listeners;

import a.a.a.a.b.h.g;

import android.view.View;

public final class ToolbarClickDispatcher implements View.OnClickListener {
    public final int index;
    public final g owner;

    public ToolbarClickDispatcher(g owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                g.a(owner, v);
                return;
            default:
                g.b(owner, v);
        }
    }
}
