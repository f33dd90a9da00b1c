/*
 * Asks Globals.JEEVES_SERVER, through an IQ set, to remove one device token. The base class wraps
 * the single remove element built here in a query element with this namespace and sends it when
 * run. The XMPP auth mode means checkReadyForExecution rejects anonymous or unauthenticated
 * connections.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class RemoveDeviceTokenRequest extends XmppRequest {
    private String mToken;

    static private final String XMLNS = "toktv:protocol:device#token";

    public RemoveDeviceTokenRequest(Context context, Connection connection, String token) {
        super(context, connection);
        mToken = token;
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
        // This runs only when the packet is serialized, after the constructor has stored mToken. A
        // token a&b is written as token='a&amp;b'.
        StringBuffer query = new StringBuffer();
        query.append("<remove token='").append(StringUtils.escapeForXML(mToken)).append("' />");
        return query.toString();
    }
}
