package tv.tok.xmpp;

import org.jivesoftware.smack.packet.IQ;

import tv.tok.xmpp.requests.XmppRequest;

/**
 * Told how an XMPP request ended: the server's answer, or an error text with its cause.
 */
public interface XmppRequestCallback {

	void onSuccess(XmppRequest request, IQ response);

	void onFailure(String error, Exception e);
}
