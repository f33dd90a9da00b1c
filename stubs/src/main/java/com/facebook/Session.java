// Stand-in for the old (3.x) Facebook SDK session and Graph API, which no registry serves (see the README, Stand-ins).
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the old (3.x) Facebook session, which cannot share the class path with the Facebook
 * SDK the app uses now. Facebook sign-in is not available through it: opening a session ends in
 * CLOSED_LOGIN_FAILED, the callback hears of it with a FacebookException, and the session never
 * holds a token or a permission.
 */
public class Session {

	private static Session activeSession;

	private SessionState state = SessionState.CREATED;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {

		private StatusCallback callback;

		private List<String> permissions = new ArrayList<String>();

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}
	}

	public static class NewPermissionsRequest {

		private StatusCallback callback;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
		}

		public NewPermissionsRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session(activity);
		setActiveSession(session);
		session.fail(callback);
		return session;
	}

	private void fail(StatusCallback callback) {
		state = SessionState.CLOSED_LOGIN_FAILED;
		if (callback != null) {
			callback.call(this, state, new FacebookException("Facebook sign-in is not available"));
		}
	}

	public void openForRead(OpenRequest request) {
		fail(request == null ? null : request.callback);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		fail(request == null ? null : request.callback);
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public SessionState getState() {
		return state;
	}

	public String getAccessToken() {
		return null;
	}

	public List<String> getPermissions() {
		return Collections.emptyList();
	}

	/**
	 * No login activity is ever started for this session, so no result belongs to it.
	 */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public String toString() {
		return "{Session state:" + state + "}";
	}
}
