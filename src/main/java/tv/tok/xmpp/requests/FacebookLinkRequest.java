/*
 * Sends an access token to JEEVES_SERVER as an IQ set in the facebook-link namespace, declaring
 * AuthMode.EITHER_OR. CreateFacebookLinkRequest uses the same namespace under AuthMode.XMPP.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class FacebookLinkRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:facebook#link";

    private String mToken;

    public FacebookLinkRequest(Context context, Connection connection, String token) {
        super(context, connection);
        mToken = token;
    }

    @Override
    public AuthMode getAuthMode() {
        return AuthMode.EITHER_OR;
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
        // The escaped token goes into a double-quoted attribute, so token t1 gives <user
        // facebookaccesstoken="t1" />; escaping stops a quote inside the token from ending the
        // attribute early.
        buff.append("<user ")
            .append("facebookaccesstoken=\"").append(StringUtils.escapeForXML(mToken)).append("\" />");
        return buff.toString();
    }
}
