/*
 * Sends contact email strings to JEEVES_SERVER as an IQ set in the log-friends namespace,
 * declaring AuthMode.XMPP. Each acceptable entry becomes its own friend element, in array order.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class LogFriendsRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:log#friends";

    private String[] mContacts;

    public LogFriendsRequest(Context context, Connection connection, String[] contacts) {
        super(context, connection);
        mContacts = contacts;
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
        for (String contact : mContacts) {
            // An entry is kept only if it is non-null, has no spaces and contains @. For example,
            // x@y passes, while "a b@c" and plain x are dropped, so an array with no valid entries
            // yields an empty body.
            if (contact != null && !contact.contains(" ") && contact.contains("@")) {
                buff.append("<friend email=\"").append(StringUtils.escapeForXML(contact)).append("\" />");
            }
        }
        return buff.toString();
    }
}
