/*
 * Holds one step of a room invitation exchange, an event kind and a sender, and writes it as an
 * element named after the kind, so the kind string itself becomes the tag. The four constants are
 * the kinds defined here.
 */
package tv.tok.xmpp.providers.extensions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

public class TypeExtension implements PacketExtension {

    public static final String NAMESPACE = "toktv:protocol:room#tokens";

    public static final String INCOMING_CALL = "token";
    public static final String ACCEPTED_CALL = "claim";
    public static final String REJECTED_CALL = "return";
    public static final String RETRACTED_CALL = "retract";

    private String type;
    private String from;

    public TypeExtension(String type, String from) {
        this.type = type;
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String getElementName() {
        // The element name is the type value itself, so INCOMING_CALL gives an element named
        // token.
        return type;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {

        StringBuffer buff = new StringBuffer();

        // A null sender writes nothing, so toXML returns an empty string and an enclosing room
        // element ends up with no child.
        if (from != null) {
            buff.append("<").append(type)
                .append(" from=\"").append(StringUtils.escapeForXML(from)).append("\"")
                .append(" />");
        }

        return buff.toString();
    }    
}
