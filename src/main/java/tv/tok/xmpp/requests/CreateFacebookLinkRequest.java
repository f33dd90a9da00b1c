/*
 * Sends a Facebook access token to JEEVES_SERVER as an IQ set in the facebook-link namespace,
 * declaring AuthMode.XMPP. FacebookLinkRequest targets the same namespace with the same body but
 * declares AuthMode.EITHER_OR.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class CreateFacebookLinkRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:facebook#link";

    private String mToken;

    public CreateFacebookLinkRequest(Context context, Connection connection,
            String token) {
        super(context, connection);
        mToken = token;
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
        return IQ.Type.SET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer buff = new StringBuffer();
        // The escaped token sits in a single-quoted attribute, so token t1 gives <user
        // facebookaccesstoken='t1' />; FacebookLinkRequest writes the same attribute with double
        // quotes.
        buff.append("<user ")
            .append("facebookaccesstoken='").append(StringUtils.escapeForXML(mToken)).append("' />");
        return buff.toString();
    }
}
