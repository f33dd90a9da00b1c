/*
 * Binds an inbox message, its list position and a menu listener when built, then hands them with
 * the clicked view to the view holder's static menu-button handler. The position is fixed at
 * construction and is not looked up again at click time.
 */
package com.melrarex.lavasdk.internal.inbox;

import android.view.View;

import com.melrarex.lavasdk.InboxMessage;

public final class InboxItemClickListener implements View.OnClickListener {
    
    public final InboxMessage message;
    public final InboxMenuListener menuListener;
    public final int position;
    
    public InboxItemClickListener(int position, InboxMessage message, InboxMenuListener menuListener) {
        this.message = message;
        this.menuListener = menuListener;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        InboxAdapter.ViewHolder.onMenuButtonClick(this.message, this.menuListener, this.position, v);
    }
}
