package tv.tok.xmpp;

import android.content.SharedPreferences;

import tv.tok.Globals;

/**
 * A contact of the social panel: the XMPP address (user) and e-mail, whether it is online,
 * whether the friendship is still pending, and when the user last dealt with it (touched).
 * Users are the same when their addresses are.
 */
public class TokTvUser {

	private String email;

	private String user;

	private boolean available;

	private boolean pending;

	private long lastTouched;

	/**
	 * Records now as the time the user last dealt with the contact at this address.
	 */
	public static void touch(String user) {
		if (Globals.CONTEXT == null || user == null) {
			return;
		}
		SharedPreferences prefs = Globals.getEnvironmentPreferences(Globals.CONTEXT);
		prefs.edit().putLong("users.lastTouched." + user, System.currentTimeMillis()).apply();
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public boolean isPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public long getLastTouched() {
		return lastTouched;
	}

	public void setLastTouched(long lastTouched) {
		this.lastTouched = lastTouched;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TokTvUser)) {
			return false;
		}
		String other = ((TokTvUser) o).user;
		return user == null ? other == null : user.equals(other);
	}

	@Override
	public int hashCode() {
		return user == null ? 0 : user.hashCode();
	}

	@Override
	public String toString() {
		return "TokTvUser[" + user + (available ? ", available" : "") + (pending ? ", pending" : "") + "]";
	}
}
