package tv.tok;

/**
 * How users sign in to the social panel: with the panel's own login, forced before use
 * (BUNDLED_AND_FORCED), or with credentials the host app injects (INJECTED).
 */
public enum TokTvAuthType {
	BUNDLED, BUNDLED_AND_FORCED, INJECTED
}
