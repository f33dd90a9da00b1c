/*
 * Forwards every dialog key event unchanged to a static handler and returns its result as the flag
 * telling the dialog the key was consumed.
 */
package app.ui.listeners;

import a.a.a.a.b.h.a_2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return a_2.a(dialog, keyCode, event);
    }
}
