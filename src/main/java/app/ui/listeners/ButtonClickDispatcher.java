/*
 * Routes one View click to one of nine static handlers on the owner, chosen by the index fixed at
 * construction, so a single listener class can serve many buttons.
 */
package app.ui.listeners;

import a.a.a.a.b.h.b_2;

import android.view.View;

public final class ButtonClickDispatcher implements View.OnClickListener {
    public final int index;
    public final b_2 owner;

    public ButtonClickDispatcher(b_2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 through 7 each pick a fixed handler. Any other value, including negatives and
        // 8 or above, falls to the default branch and calls d.
        switch (index) {
            case 0:
                b_2.e(owner, v);
                return;
            case 1:
                b_2.f(owner, v);
                return;
            case 2:
                b_2.g(owner, v);
                return;
            case 3:
                b_2.h(owner, v);
                return;
            case 4:
                b_2.i(owner, v);
                return;
            case 5:
                b_2.a(owner, v);
                return;
            case 6:
                b_2.b(owner, v);
                return;
            case 7:
                b_2.c(owner, v);
                return;
            default:
                b_2.d(owner, v);
        }
    }
}
