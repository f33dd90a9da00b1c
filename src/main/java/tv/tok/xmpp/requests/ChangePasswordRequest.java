/*
 * Sends a username and new password to XMPP_SERVER as an IQ set in jabber:iq:register, the XMPP
 * in-band registration namespace that also covers password changes. It declares AuthMode.XMPP. The
 * setters replace the constructor values before the body is built.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class ChangePasswordRequest extends XmppRequest {

    private static final String XMLNS = "jabber:iq:register";

    private String mUsername;
    private String mPassword;

    public ChangePasswordRequest(Context context, Connection connection, String username, String password) {
        super(context, connection);
        mUsername = username;
        mPassword = password;
    }

    /**
     * Overwrites the value written inside the username element; whatever string is passed here is
     * sent as given, after escaping.
     */
    public void setJid(String jid) {
        mUsername = jid;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.SET;
    }

    @Override
    public String getTo() {
        return Globals.XMPP_SERVER;
    }

    @Override
    public AuthMode getAuthMode() {
        return AuthMode.XMPP;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer buff = new StringBuffer();
        // Both values become escaped element text, with username placed before password.
        buff.append("<username>").append(StringUtils.escapeForXML(mUsername)).append("</username>");
        buff.append("<password>").append(StringUtils.escapeForXML(mPassword)).append("</password>");
        return buff.toString();
    }
}
