/*
 * Registers a device token with JEEVES_SERVER through an IQ set in the device-token namespace,
 * declaring AuthMode.XMPP. Its overrides supply the target, IQ type, namespace and body that
 * XmppRequest asks for, and only the body depends on the constructor argument.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class AddDeviceTokenRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:device#token";

    private String mToken;

    public AddDeviceTokenRequest(Context context, Connection connection,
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
        // The os attribute is fixed to android and only the token varies; it is escaped, so token
        // abc gives <add token="abc" os="android" />.
        buff.append("<add ")
            .append("token=\"").append(StringUtils.escapeForXML(mToken)).append("\" ")
            .append("os=\"android").append("\" />");
        return buff.toString();
    }
}
