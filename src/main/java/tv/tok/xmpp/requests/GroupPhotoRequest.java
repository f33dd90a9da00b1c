/*
 * Builds an IQ set for JEEVES_SERVER in the groupphoto namespace that describes a match. The body
 * holds an optional channel, the current local time, the app language, a score block with one team
 * element per side, and optional details taken from a MatchInfo. getIqQueryParameters drives the
 * output and calls getCurrentDate once and getTeam twice. A null match still yields two empty
 * teams and no detail elements.
 */
package tv.tok.xmpp.requests;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.model.MatchInfo;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.AuthMode;

public class GroupPhotoRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:groupphoto";

    private String mChannel;
    /**
     * May be null; every use of it in this class checks for null first.
     */
    private MatchInfo mMatch;

    public GroupPhotoRequest(Context context, Connection connection,
            String channel, MatchInfo match) {
        super(context, connection);
        mChannel = channel;
        mMatch = match;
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
        return IQ.Type.SET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {

        StringBuffer buff = new StringBuffer();

        buff.append("<groupphoto ");

        if (mChannel != null) {
            buff.append("channel=\"").append(escape(mChannel)).append("\" ");
        }

        // The datetime attribute is the moment the body is built, taken from getCurrentDate; the
        // match's own time goes into gamedate and gametime below.
        buff.append("datetime=\"").append(getCurrentDate()).append("\" ");
        buff.append("lang=\"").append(Globals.LANGUAGE).append("\" >");
        // The away team is written before the home team because getTeam(false) runs first, giving
        // seq 0 and then seq 1 inside score.
        buff.append("<score>").append(getTeam(false)).append(getTeam(true)).append("</score>");

        if (mMatch != null) {
            if (mMatch.competition != null) {
                // Each detail element is written only when its field is non-null, and its value is
                // converted with String.valueOf before escaping.
                buff.append("<competition>").append(escape(String.valueOf(mMatch.competition))).append("</competition>");
            }
            if (mMatch.matchday != null) {
                buff.append("<matchday>").append(escape(String.valueOf(mMatch.matchday))).append("</matchday>");
            }
            if (mMatch.stadium != null) {
                buff.append("<stadium>").append(escape(String.valueOf(mMatch.stadium))).append("</stadium>");
            }
            if (mMatch.datetime != null) {
                long datetime = mMatch.datetime.getTime();
                // The match time is split into a day-and-month date such as 5 Mar and a clock time
                // that follows the device's 24-hour setting: 24-hour devices get the k:mm pattern
                // and others get h:mm with an AM/PM marker.
                String date = DateFormat.format("d MMM", datetime).toString();
                String time;
                if (DateFormat.is24HourFormat(getContext())) {
                    time = DateFormat.format("k:mm", datetime).toString();
                } else {
                    time = DateFormat.format("h:mm a", datetime).toString();
                }
                buff.append("<gamedate>").append(date).append("</gamedate>");
                buff.append("<gametime>").append(time).append("</gametime>");
            }
        }

        buff.append("</groupphoto>");

        return buff.toString();
    }

    private String getCurrentDate() {
        // A new formatter is built on each call with the default locale; the pattern gives
        // year-month-day and a 24-hour time to the minute.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return dateFormatter.format(new Date());
    }

    private String getTeam(boolean home) {

        // seq is 1 for home and 0 for away; without a match, name and logoURL are both written as
        // empty strings.
        int seq = (home) ? 1 : 0;
        String name = "";
        String logo = "";
        if (mMatch != null) {
            name = StringUtils.emptyIfNull((home) ? mMatch.homeName : mMatch.awayName);
            logo = StringUtils.emptyIfNull((home) ? mMatch.homeLogoURL : mMatch.awayLogoURL);
        }

        StringBuffer buff = new StringBuffer();
        buff.append("<team ")
            .append("seq=\"").append(seq).append("\" ")
            .append("name=\"").append(escape(name)).append("\" ")
            .append("logoURL=\"").append(escape(logo)).append("\">");

        // The linescore child appears only when the match has showScores set, otherwise team
        // closes with no child; a home score of 2 with scorers A gives <linescore goals="2"
        // scorers="A" />.
        if (mMatch != null && mMatch.showScores) {
            int score = (home) ? mMatch.homeScore : mMatch.awayScore;
            String scorers = StringUtils.emptyIfNull((home) ? mMatch.homeScorers : mMatch.awayScorers);
            buff.append("<linescore ")
                .append("goals=\"").append(score).append("\" ")
                .append("scorers=\"").append(escape(scorers)).append("\" />");
        }

        buff.append("</team>");

        return buff.toString();
    }

    /**
     * The fully qualified Smack StringUtils is needed because the imported StringUtils here is the
     * project's own class.
     */
    private static String escape(String value) {
        return org.jivesoftware.smack.util.StringUtils.escapeForXML(value);
    }
}
