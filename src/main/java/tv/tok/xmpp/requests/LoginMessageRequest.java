/*
 * Sends an IQ get in the login-message namespace to JEEVES_SERVER, declaring AuthMode.EITHER_OR.
 * The body describes the running client in a single client element.
 */
package tv.tok.xmpp.requests;

import android.content.Context;
import android.os.Build;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;

public class LoginMessageRequest extends XmppRequest {

    private static final String XMLNS = "toktv:protocol:login#message";

    public LoginMessageRequest(Context context, Connection connection) {
        super(context, connection);
    }

    @Override
    public AuthMode getAuthMode() {
        return AuthMode.EITHER_OR;
    }

    @Override
    protected String getTo() {
        return Globals.JEEVES_SERVER;
    }

    @Override
    protected IQ.Type getType() {
        return IQ.Type.GET;
    }

    @Override
    protected String getXmlns() {
        return XMLNS;
    }

    @Override
    protected String getIqQueryParameters() {
        StringBuffer buff = new StringBuffer();
        // App, version, sdk and lang come from Globals and the device fields from
        // android.os.Build. device joins manufacturer and model with a space, and os puts android
        // before the release, so release 12 gives os="android 12".
        buff.append("<client ")
            .append("app=\"").append(Globals.APP_PACKAGE).append("\" ")
            .append("version=\"").append(Globals.APP_VERSION).append("\" ")
            .append("sdk=\"").append(Globals.SDK_VERSION).append("\" ")
            .append("device=\"").append(Build.MANUFACTURER + " " + Build.MODEL).append("\" ")
            .append("os=\"").append("android " + Build.VERSION.RELEASE).append("\" ")
            .append("lang=\"").append(Globals.LANGUAGE).append("\" ")
            .append("/>");
        return buff.toString();
    }
}
