/*
 * Sends a user hash to JEEVES_SERVER as an IQ get in the search-hash namespace, declaring
 * AuthMode.XMPP. The body holds nothing but the escaped hash.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class DecodeUserHashRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:search#hash";

    private String mHash;

    public DecodeUserHashRequest(Context context, Connection connection, String hash) {
        super(context, connection);
        mHash = hash;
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
        return IQ.Type.GET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer buff = new StringBuffer();
        // The hash is escaped and placed in a single-quoted attribute, so hash h9 gives <user
        // hash='h9' />.
        buff.append("<user ")
            .append("hash='").append(StringUtils.escapeForXML(mHash)).append("' />");
        return buff.toString();
    }
}
