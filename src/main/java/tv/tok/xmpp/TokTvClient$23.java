/*
 * Builds a presence stanza of type subscribed addressed to the recipient captured at construction
 * and sends it on the connection the callback receives. A dropped connection or a cancelled
 * callback is only logged under the client's tag.
 */
package tv.tok.xmpp;

import android.util.Log;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * Sends a "subscribed" presence to the given recipient once a connection is available.
 */
class TokTvClient$23 extends TokTvClient.ConnectionCallback {

    final String recipient;
    final TokTvClient client;

    TokTvClient$23(TokTvClient client, String s) {
        // ConnectionCallback is an inner class of TokTvClient, so its constructor must be bound to
        // an enclosing client instance.
        client.super();
        this.client = client;
        recipient = s;
    }
    @Override
    public void sendSubscribed(XMPPTCPConnection connection) {
        final Presence subscribed = new Presence(Presence.Type.subscribed);
        subscribed.setTo(recipient);
        try {
            connection.sendStanza(subscribed);
        } catch (SmackException.NotConnectedException e) {
            Log.e(TokTvClient.TAG, "unable to send presence subscribed to " + recipient, e);
        }
    }
    @Override
    public void onCancelled() {
        Log.e(TokTvClient.TAG, "unable to send presence subscribed to " + recipient + " (cancelled)");
    }
}
