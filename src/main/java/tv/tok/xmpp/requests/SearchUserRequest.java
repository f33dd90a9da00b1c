/*
 * Looks up a user by email address with an IQ set to Globals.JEEVES_SERVER. Because the mode is
 * XMPP, checkReadyForExecution throws when the given connection is anonymous or not authenticated.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class SearchUserRequest extends XmppRequest {
    private String mEmail;

    static private final String XMLNS = "toktv:protocol:search#user";

    public SearchUserRequest(Context context, Connection connection, String email) {
        super(context, connection);
        mEmail = email;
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
        query.append("<user email='").append(StringUtils.escapeForXML(mEmail)).append("' />");
        return query.toString();
    }
}
