/*
 * Sends a privacy value to JEEVES_SERVER as an IQ set in the log-emailregistration namespace,
 * declaring AuthMode.XMPP.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class LogEmailRegistrationRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:log#emailregistration";

    private String mPrivacy;

    public LogEmailRegistrationRequest(Context context, Connection connection, String privacy) {
        super(context, connection);
        mPrivacy = privacy;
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
        // The escaped privacy value is placed in a single-quoted attribute, so privacy p gives
        // <user privacy='p' />.
        buff.append("<user privacy='").append(StringUtils.escapeForXML(mPrivacy)).append("' />");
        return buff.toString();
    }
}
