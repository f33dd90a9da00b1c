/*
 * Sends room invitations to a list of users through an IQ set to Globals.JEEVES_SERVER. It builds
 * one room element with inviter, node and optional game attributes, plus one token element per
 * invitee.
 */
package tv.tok.xmpp.requests.call;

import android.content.Context;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

import tv.tok.Globals;
import tv.tok.xmpp.AuthMode;
import tv.tok.xmpp.requests.XmppRequest;

public class InviteFriendsRequest extends XmppRequest {
	private String mNode;
	private String mInviter;
	private String mGame;
	/**
	 * Holds the recipients, one token element each. The array must be non-null, because the loop
	 * iterates it directly.
	 */
	private String[] mUsers;

	static private final String XMLNS = "toktv:protocol:room#tokens";

	public InviteFriendsRequest(Context context, Connection connection,
						        String node, String inviter, String game, String[] users) {
		super(context, connection);
		mNode = node;
		mInviter = inviter;
		mGame = game;
		mUsers = users;
	}

	@Override
	public AuthMode getAuthMode() { return AuthMode.XMPP; }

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
		StringBuffer query = new StringBuffer();
		// Every attribute uses single quotes, and escaping each value keeps it inside its quotes.
		query.append("<room ");
		query.append("inviter='").append(StringUtils.escapeForXML(mInviter)).append("' ");
		if (mNode != null) {
			query.append("node='").append(StringUtils.escapeForXML(mNode)).append("' ");
		} else {
			// Placeholder node id when no node is given
			query.append("node='424242' ");
		}
		// When the game is null, the game attribute is left out entirely.
		if (mGame != null) {
			query.append("game='").append(StringUtils.escapeForXML(mGame)).append("' ");
		}
		query.append(">");
		// Users {"a","b"} give <token to='a' /><token to='b' />. An empty array gives a room with
		// no tokens.
		for (String user : mUsers) {
			query.append("<token to='").append(StringUtils.escapeForXML(user)).append("' />");
		}
		query.append("</room>");
		
		return query.toString();
	}
}
