package tv.tok.xmpp;

/**
 * An XMPP address: user@domain/resource, where the user and the resource may be missing. Two
 * addresses are equal when their text is.
 */
public class Jid {

	private final String user;

	private final String domain;

	private final String resource;

	public Jid(String jid) {
		String rest = jid;
		int slash = rest.indexOf('/');
		resource = slash >= 0 ? rest.substring(slash + 1) : null;
		rest = slash >= 0 ? rest.substring(0, slash) : rest;
		int at = rest.indexOf('@');
		user = at >= 0 ? rest.substring(0, at) : null;
		domain = at >= 0 ? rest.substring(at + 1) : rest;
	}

	public String getUser() {
		return user;
	}

	public String getDomain() {
		return domain;
	}

	public String getResource() {
		return resource;
	}

	/**
	 * The address without its resource.
	 */
	public String getBareJid() {
		return user == null ? domain : user + "@" + domain;
	}

	@Override
	public String toString() {
		return resource == null ? getBareJid() : getBareJid() + "/" + resource;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Jid && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
