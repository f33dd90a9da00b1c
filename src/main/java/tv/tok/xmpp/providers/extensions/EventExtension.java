/*
 * Wraps a RoomExtension in an event element of the room-tokens namespace so a packet can carry a
 * room event. Every getter delegates to the wrapped room, which forwards type and sender to its
 * own TypeExtension. The serialised form nests event, then room, then the type element.
 */
package tv.tok.xmpp.providers.extensions;

import org.jivesoftware.smack.packet.PacketExtension;

public class EventExtension implements PacketExtension {

    public static final String NAMESPACE = "toktv:protocol:room#tokens";

    private RoomExtension mRoom;

    public EventExtension(RoomExtension room) {
        this.mRoom = room;
    }

    public String getNode() {
        return mRoom.getNode();
    }

    public String getChannel() {
        return mRoom.getChannel();
    }

    public String getServer() {
        return mRoom.getServer();
    }

    public String getPort() {
        return mRoom.getPort();
    }

    public String getType() {
        return mRoom.getType();
    }

    public String getFrom() {
        return mRoom.getFrom();
    }

    @Override
    public String getElementName() {
        return "event";
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {
        StringBuffer buff = new StringBuffer();
        // The room element written inside carries no xmlns of its own, so in XML it takes this
        // default namespace from the enclosing event tag.
        buff.append("<event xmlns=\"").append(NAMESPACE).append("\">");
        buff.append(mRoom.toXML());
        buff.append("</event>");
        return buff.toString();
    }
}
