/*
 * Declines a room invitation by sending Globals.JEEVES_SERVER an IQ set. The room element
 * identifies the node, channel and server and holds an empty return element. Unlike the accept and
 * retract requests, it names no other user.
 */
package tv.tok.xmpp.requests.call;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;
import tv.tok.xmpp.requests.XmppRequest;

public class RejectInvitationRequest extends XmppRequest {
    static private final String XMLNS = "toktv:protocol:room#tokens";

    /**
     * These fields are read only when the packet is serialized, so they are present even though
     * the base constructor runs before they are assigned.
     */
    private String mNode;
    private String mChannel;
    private String mServer;
    
    public RejectInvitationRequest(Context context, Connection connection, String node, String channel, String server) {
        super(context, connection);

        mNode = node;
        mChannel = channel;
        mServer = server;
    }

    @Override
    public AuthMode getAuthMode() { return AuthMode.XMPP; }
    
    @Override
    protected String getTo() {
        return Globals.JEEVES_SERVER;
    }

    @Override
    protected IQ.Type getType() {
        return IQ.Type.SET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer query = new StringBuffer();
        
        // Node n1, channel c and server s give <room node='n1' channel='c' server='s'><return
        // /></room>, which the base class wraps in the query element.
        query.append("<room node='").append(StringUtils.escapeForXML(mNode)).append("' ");
        query.append("channel='").append(StringUtils.escapeForXML(mChannel)).append("' ");
        query.append("server='").append(StringUtils.escapeForXML(mServer)).append("'>");
        query.append("<return />");
        query.append("</room>");
        
        return query.toString();
    }
}
