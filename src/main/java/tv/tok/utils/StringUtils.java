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

	/**
	 * Whether the text is null or has no characters.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

	/**
	 * Whether the text has something besides blanks.
	 */
	public static boolean validString(String text) {
		return text != null && text.trim().length() > 0;
	}
}
