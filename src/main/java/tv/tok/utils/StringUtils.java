package tv.tok.utils;

/**
 * Text helpers of the social panel.
 */
public class StringUtils {

	/**
	 * The text, or an empty string for null.
	 */
	public static String emptyIfNull(String text) {
		return text == null ? "" : text;
	}
}
