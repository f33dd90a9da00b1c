/*
 * Builds a UI event from the owner's current state when one of two switches is clicked and sends
 * it to the owner's event listener. Index 0 uses event code 15 and the switch in field A. Any
 * other index uses code 16 and the switch in field B. The switch state is encoded as 1 when
 * checked and 0 otherwise. When no listener is set, an error is logged at priority 6 and nothing
 * is sent.
 */
package app.ui.listeners;

import a.a.a.a.a.b.a_2;
import a.a.a.a.a.b.b_2;
import a.a.a.a.b.h.s;

import android.view.View;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

public final class EventClickListener implements View.OnClickListener {
    public final int index;
    public final s owner;

    public EventClickListener(s owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                int ignored = s.v0;
                owner.getClass();

                b_2 uiEvent = new b_2(15);
                uiEvent.b = owner.N;
                uiEvent.c = owner.A.isChecked() ? 1 : 0;

                a_2 listener = owner.a0;
                if (listener != null) {
                    listener.a(uiEvent);
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                // Case 0 sends the same event object a second time after setting its e field to
                // "iab". A listener therefore receives two calls for one click, and a listener
                // that kept the first reference sees the field change.
                uiEvent.e = "iab";

                a_2 listenerForSource = owner.a0;
                if (listenerForSource != null) {
                    listenerForSource.a(uiEvent);
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                return;
            }
            default: {
                int ignored = s.v0;

                owner.getClass();
                b_2 uiEvent = new b_2(16);
                uiEvent.b = owner.N;
                uiEvent.c = owner.B.isChecked() ? 1 : 0;

                a_2 listener = owner.a0;
                if (listener != null) {
                    listener.a(uiEvent);
                } else {
                    OTLogger.a(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
            }
        }
    }
}
