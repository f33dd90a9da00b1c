/*
 * Creates an account by sending a username and password to XMPP_SERVER as an IQ set in
 * jabber:iq:register, the XMPP in-band registration namespace. It is the only request shown here
 * that declares AuthMode.NONE, and its body has the same shape as ChangePasswordRequest's.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class EmailRegistrationRequest extends XmppRequest {

    private static final String XMLNS = "jabber:iq:register";

    private String mUsername;
    private String mPassword;

    public EmailRegistrationRequest(Context context, Connection connection, String username,
            String password) {
        super(context, connection);
        mUsername = username;
        mPassword = password;
    }

    /**
     * Returns the password exactly as passed to the constructor; escaping is applied only when the
     * body is built.
     */
    public String getPassword() {
        return mPassword;
    }

    @Override
    public AuthMode getAuthMode() {
        return AuthMode.NONE;
    }

    @Override
    protected String getTo() {
        return Globals.XMPP_SERVER;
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
        // Both values become escaped element text, with username first and password second.
        buff.append("<username>").append(StringUtils.escapeForXML(mUsername)).append("</username>");
        buff.append("<password>").append(StringUtils.escapeForXML(mPassword)).append("</password>");
        return buff.toString();
    }
}
