package tv.tok;

/**
 * With INJECTED sign-in, the host app's handler of the panel's login and logout requests; it
 * answers
 * a login with TokTv.setInjectedFacebookAuthToken.
 */
public interface TokTvInjectedAuthHandler {

	void onLoginActionRequested();

	void onLogoutActionRequested();
}
