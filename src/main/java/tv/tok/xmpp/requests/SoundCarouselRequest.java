/*
 * Fetches sound carousel data from Globals.JEEVES_SERVER with an IQ get that carries no
 * parameters. Anonymous sessions may send it.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class SoundCarouselRequest extends XmppRequest {
    static private final String XMLNS = "toktv:protocol:soundcarousel";

    public SoundCarouselRequest(Context context, Connection xmppConnectionManager) {
        super(context, xmppConnectionManager);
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
        return AuthMode.ANONYMOUS;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        // With no parameters, the child element serializes as <query
        // xmlns="toktv:protocol:soundcarousel"></query>.
        return "";
    }
}
