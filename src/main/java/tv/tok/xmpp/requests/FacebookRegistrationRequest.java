/*
 * Registers through an access token with JEEVES_SERVER as an IQ set in the facebook-registration
 * namespace, declaring AuthMode.EITHER_OR. An optional privacy value travels in the same user
 * element as the token.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class FacebookRegistrationRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:facebook#registration";

    private String mToken;
    private String mPrivacy;

    public FacebookRegistrationRequest(Context context, Connection connection,
            String token, String privacy) {
        super(context, connection);
        mToken = token;
        mPrivacy = privacy;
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
        buff.append("<user ")
            .append("facebookaccesstoken=\"").append(StringUtils.escapeForXML(mToken)).append("\"");

        // A null privacy leaves the attribute out instead of writing it empty: token t1 with no
        // privacy gives <user facebookaccesstoken="t1" />, and with privacy p it gives <user
        // facebookaccesstoken="t1" privacy="p" />.
        if (mPrivacy != null) {
            buff.append(" privacy=\"").append(StringUtils.escapeForXML(mPrivacy)).append("\"");
        }

        // The tag is closed only after the optional attribute, so both branches end with the same
        // self-closing suffix.
        buff.append(" />");
        return buff.toString();
    }
}
