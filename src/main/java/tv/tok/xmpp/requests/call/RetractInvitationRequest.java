/*
 * Withdraws an invitation for a room through an IQ set to Globals.JEEVES_SERVER. The room element
 * identifies the node, channel and server, and its retract child addresses the stored inviter
 * value.
 */
package tv.tok.xmpp.requests.call;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;
import tv.tok.xmpp.requests.XmppRequest;

public class RetractInvitationRequest extends XmppRequest {
    static private final String XMLNS = "toktv:protocol:room#tokens";

    private String mNode;
    private String mChannel;
    private String mServer;
    private String mInviter;

    public RetractInvitationRequest(Context context, Connection connection, String node, String channel, String server, String inviter) {
        super(context, connection);
        mNode = node;
        mChannel = channel;
        mServer = server;
        mInviter = inviter;
    }

    @Override
    public AuthMode getAuthMode() { return AuthMode.XMPP; }
    
    @Override
    protected String getTo() {
        return Globals.JEEVES_SERVER;
    }

    @Override
    protected IQ.Type getType() {
        // getType and getTo run inside the base constructor, before this class's fields are set,
        // so they must not depend on those fields.
        return IQ.Type.SET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer query = new StringBuffer();
        
        query.append("<room node=\"").append(StringUtils.escapeForXML(mNode)).append("\" ");
        query.append("channel=\"").append(StringUtils.escapeForXML(mChannel)).append("\" ");
        query.append("server=\"").append(StringUtils.escapeForXML(mServer)).append("\">");
        // The retract child uses to= where AcceptInvitationRequest's claim uses from=. For
        // example, inviter x@host gives <retract to="x@host" />.
        query.append("<retract to=\"").append(StringUtils.escapeForXML(mInviter)).append("\" />");
        query.append("</room>");
        
        return query.toString();
    }
}
