package tv.tok.login;

/**
 * Request parameter names for the login email, password and FB token.
 */
public interface LoginKeys {

	public static final String REQUEST_PARAMETER_EMAIL_KEY = "UsernameParam";
	public static final String REQUEST_PARAMETER_PASSWORD_KEY = "PasswordParam";
	public static final String REQUEST_PARAMETER_FB_TOKEN_KEY = "TokenParam";
	
}
