/*
 * Describes a room by node, channel, server and an optional port, plus a TypeExtension that holds
 * the event type and the sender; getType and getFrom read through to that object. toXML writes a
 * room element with these values as attributes and the type element as its only child, and
 * EventExtension embeds that output. The setters change what the next toXML call writes.
 */
package tv.tok.xmpp.providers.extensions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

public class RoomExtension implements PacketExtension {

    public static final String NAMESPACE = "toktv:protocol:room#tokens";

    private String node;
    private String channel;
    private String server;
    private String port;
    /**
     * Must be non-null before getType, getFrom or toXML is called, since each of them dereferences
     * it.
     */
    private TypeExtension type;

    public RoomExtension(String node, String channel, String server, String port, TypeExtension type) {
        this.node = node;
        this.channel = channel;
        this.server = server;
        this.port = port;
        this.type = type;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getType() {
        return type.getType();
    }

    public String getFrom() {
        return type.getFrom();
    }

    @Override
    public String getElementName() {
        return "room";
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {
        StringBuffer buff = new StringBuffer();
        // No xmlns is written here, so when nested inside EventExtension the element inherits that
        // wrapper's namespace.
        buff.append("<room ")
            .append("node=\"").append(StringUtils.escapeForXML(node)).append("\" ")
            .append("channel=\"").append(StringUtils.escapeForXML(channel)).append("\" ")
            .append("server=\"").append(StringUtils.escapeForXML(server)).append("\"");

        // Port is the only optional attribute: a null port leaves it out entirely, while node,
        // channel and server are always appended.
        if (port != null) {
            buff.append(" port=\"").append(StringUtils.escapeForXML(port)).append("\"");
        }

        buff.append(">");
        buff.append(type.toXML());
        buff.append("</room>");

        return buff.toString();
    }  
}
