/*
 * Fetches notification settings from JEEVES_SERVER through a parameterless IQ get in the
 * notifications-settings namespace, declaring AuthMode.XMPP. Its getType and getTo overrides are
 * widened to public.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class GetNotificationSettingsRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:notifications#settings";

    public GetNotificationSettingsRequest(Context context, Connection connection) {
        super(context, connection);
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.GET;
    }

    @Override
    public String getTo() {
        return Globals.JEEVES_SERVER;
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
        // There is no body; the namespace and the get type alone identify the query.
        return "";
    }
}
