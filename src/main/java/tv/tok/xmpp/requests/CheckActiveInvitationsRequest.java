/*
 * Queries JEEVES_SERVER for active invitations through an IQ get in the room-tokens namespace, the
 * same one the room and event extensions use. The query carries no parameters and declares
 * AuthMode.XMPP.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class CheckActiveInvitationsRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:room#tokens";

    public CheckActiveInvitationsRequest(Context context, Connection connection) {
        super(context, connection);
    }

    @Override
    public AuthMode getAuthMode() {
        return AuthMode.XMPP;
    }

    @Override
    protected String getTo() {
        return Globals.JEEVES_SERVER;
    }

    @Override
    protected IQ.Type getType() {
        return IQ.Type.GET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        // Returns an empty body, so the request is identified by its namespace and IQ type alone.
        return "";
    }
}
