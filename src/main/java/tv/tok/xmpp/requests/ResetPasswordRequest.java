/*
 * Sends an IQ set to Globals.JEEVES_SERVER asking for a password reset of the given JID. It needs
 * only an anonymous session, so checkReadyForExecution lets it through without a login. When the
 * connection is anonymous, run disconnects it once the exchange ends.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class ResetPasswordRequest extends XmppRequest {
    static private final String XMLNS = "toktv:protocol:password#reset";

    private String mJid;

    public ResetPasswordRequest(Context context, Connection xmppConnectionManager, String jid) {
        super(context, xmppConnectionManager);

        mJid = jid;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.SET;
    }

    @Override
    public String getTo() {
        return Globals.JEEVES_SERVER;
    }

    @Override
    public AuthMode getAuthMode() {
        return AuthMode.ANONYMOUS;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer query = new StringBuffer();
        // Escaping stops quotes or ampersands in the JID from ending the single-quoted attribute
        // early.
        query.append("<user jid='").append(StringUtils.escapeForXML(mJid)).append("' />");
        return query.toString();
    }
}
