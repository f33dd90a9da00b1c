/*
 * Builds a Smack IQ set stanza that reports one advertising event for one ad to the service JID
 * taken from Config. The event picks the namespace suffix, and the ad id is written as an empty ad
 * child element inside the query.
 */
package tv.tok.xmpp.logadvertising;

import org.jivesoftware.smack.packet.IQ;

import tv.tok.Config;
import tv.tok.Globals;

public class LogAdvertisingRequest extends IQ {

    public enum Event {
        BANNER_IMPRESSION,
        BANNER_CLICK,
        VIDEO_START,
        VIDEO_FIRST_QUARTILE,
        VIDEO_MIDPOINT,
        VIDEO_THIRD_QUARTILE,
        VIDEO_COMPLETE,
        VIDEO_CLICK,
        VIDEO_CLOSE
    }

    private String requestId;

    /**
     * @param event    - the event to log to the server
     * @param adId     - id of the ad the event refers to
     */
    public LogAdvertisingRequest(Event event, String adId) {
        // The namespace ends with the event's path; for example, VIDEO_CLICK gives
        // toktv:protocol:log#advertising#videoclickthru.
        super("query", "toktv:protocol:log#advertising#" + eventPath(event));
        setType(Type.set);
        requestId = adId;
    }

    @Override
    public String getTo() {
        // The recipient is read from Config on each call through Globals.context rather than being
        // stored in the request.
        return Config.get(Globals.context).getServiceJid();
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Closes the opening query tag so the ad element can follow as its child.
        xml.rightAngleBracket();

        xml.halfOpenElement("ad");
        // optAttribute writes id only when adId is non-null; a null adId leaves a bare ad element.
        xml.optAttribute("id", requestId);
        xml.closeEmptyElement();
        return xml;
    }


    private static String eventPath(Event event) {
        switch (event){
            case BANNER_IMPRESSION:
                return "display";
            case BANNER_CLICK:
                return "click";
            case VIDEO_START:
                return "videostart";
            case VIDEO_FIRST_QUARTILE:
                return "videofirstquartile";
            case VIDEO_MIDPOINT:
                return "videomidpoint";
            case VIDEO_THIRD_QUARTILE:
                return "videothirdquartile";
            case VIDEO_COMPLETE:
                return "videocomplete";
            case VIDEO_CLICK:
                return "videoclickthru";
            case VIDEO_CLOSE:
                return "videouserclose";
        }
        // If no case matches, the namespace ends in a bare '#'.
        return "";
    }
}
