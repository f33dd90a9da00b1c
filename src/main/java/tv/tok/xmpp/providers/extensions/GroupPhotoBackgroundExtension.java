/*
 * Carries a single background URL as a packet extension and writes it as a self-closing groupphoto
 * element in the groupphoto-background namespace.
 */
package tv.tok.xmpp.providers.extensions;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

public class GroupPhotoBackgroundExtension implements PacketExtension {

    public static final String NAMESPACE = "toktv:protocol:groupphoto#background";

    private String backgroundUrl;

    public GroupPhotoBackgroundExtension(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    @Override
    public String getElementName() {
        return "groupphoto";
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String toXML() {
        StringBuffer buff = new StringBuffer();
        // The URL is XML-escaped because it sits inside a double-quoted attribute, so a value such
        // as a&b is written as a&amp;b.
        buff.append("<groupphoto xmlns=\"").append(NAMESPACE).append("\" ")
            .append("backgroundUrl=\"").append(StringUtils.escapeForXML(backgroundUrl)).append("\" />");
        return buff.toString();
    }
}
