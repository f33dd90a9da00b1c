/*
 * Sends notification switches to Globals.JEEVES_SERVER as an IQ set, with one entry element per
 * map key inside the base class's query element. An XMPP login is required.
 */
package tv.tok.xmpp.requests;

import android.content.Context;

import java.util.Map;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class SetNotificationSettingsRequest extends XmppRequest {
    /**
     * The map is stored as passed, without a copy. Because serialization happens later, changes
     * made to it before sending appear in the packet.
     */
    private Map<String, Boolean> entries;

    static private final String XMLNS = "toktv:protocol:notifications#settings";

    public SetNotificationSettingsRequest(Context context, Connection xmppConnectionManager, Map<String, Boolean> settings) {
        super(context, xmppConnectionManager);

        entries = settings;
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
        return AuthMode.XMPP;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
    	String queryParams = "";
    	// Return an empty string if there are no entries
    	if ((entries == null) || (entries.size() <= 0)) {
    	    return queryParams;
    	}
            
    	StringBuffer query = new StringBuffer();

        for (Map.Entry<String, Boolean> entry : entries.entrySet()) {
            String optaId = entry.getKey();
            // Unboxing requires every value in the map to be non-null.
            boolean active = entry.getValue().booleanValue();
            // Key 7 mapped to true gives <entry optaId="7" active="true" />. Entries follow the
            // map's iteration order.
            query.append("<entry optaId=\"" + StringUtils.escapeForXML(optaId) + "\" active=\"" + active + "\" />\n");
        }

        return query.toString();

    }
}
