/*
 * Pairs a broadcast receiver with its intent filter and carries two mutable flags, registered and
 * dead, which callers set; toString prints receiver and filter and appends DEAD only when dead is
 * true.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegistration {
    public final IntentFilter filter;

    public final BroadcastReceiver receiver;

    public boolean registered;

    public boolean dead;

    public ReceiverRegistration(BroadcastReceiver r, IntentFilter f) {
        filter = f;
        receiver = r;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder(128);
        b.append("Receiver{");
        b.append(receiver);
        b.append(" filter=");
        b.append(filter);
        if (dead) {
            b.append(" DEAD");
        }
        b.append("}");
        return b.toString();
    }
}
