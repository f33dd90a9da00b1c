/*
 * Prepares social-post text for display. It wraps hashtags, mentions and links in HTML colour,
 * underline or anchor tags, then sets the result on a TextView through Html.fromHtml or returns it
 * as a string. Each highlighter makes separate regex passes in a fixed order: hashtags, then
 * mentions, then links. Each pass reads the previous pass's output. Further helpers turn a parsed
 * date into a short relative age and check email addresses, five-digit postal codes and first
 * words.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * The format formatDateAsTwitter expects: day/month/year, 24-hour time with seconds, then a
	 * zone offset such as +0100.
	 */
	public static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z");

	/**
	 * A link, matched ahead of the mention and hashtag alternatives so that an @ or # inside a URL
	 * is left as it is.
	 */
	private static final String LINK_REGEX = "\\b(?:https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

	/**
	 * Makes every match of the stLink pattern clickable; url is the scheme prefix Linkify puts
	 * before the matched text.
	 */
	public static void setLink(TextView textView, String stLink, String url) {
		Pattern pattern = Pattern.compile(stLink);
		Linkify.addLinks(textView, pattern, url);
	}

	/**
	 * When a link alternative matches, group(1) is null and the link is copied back unchanged, so
	 * an @ or # inside a URL is never coloured. quoteReplacement is needed because a $ or \ in the
	 * copied text would otherwise be read as a group reference. The last pass underlines and
	 * colours every link.
	 */
	public static void setMentionsAndLinksAndHashtagHighlights(
			TextView textView, String text, final String hichlightColour) {
		Pattern patternMentions = Pattern.compile(LINK_REGEX + "|(@[a-z\u00e1-\u00faA-Z0-9_]+)");
		Pattern patternHahstag = Pattern.compile(LINK_REGEX + "|(#[a-z\u00e1-\u00faA-Z0-9_]+)");
		Pattern patternLinks = Pattern
				.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
		
		// Example with colour "#f00": "Hi #dev @ana" becomes "Hi <font color=#f00>#dev</font>
		// @ana" after the first pass, and the second pass then wraps @ana the same way.
		StringBuffer sb = new StringBuffer(text.length());
		Matcher matcher = patternHahstag.matcher(text);
		while (matcher.find()) {
			matcher.appendReplacement(
					sb,
					matcher.group(1) == null ? Matcher.quoteReplacement(matcher.group()) :
					"<font color=" + hichlightColour + ">"
							+ matcher.group(1)
							+ "</font>");
		}
		matcher.appendTail(sb);
		
		
		Matcher matcherMentions = patternMentions.matcher(sb.toString());
		StringBuffer sb1 = new StringBuffer(sb.length());
		while (matcherMentions.find()) {
			matcherMentions.appendReplacement(
					sb1,
					matcherMentions.group(1) == null ? Matcher.quoteReplacement(matcherMentions.group()) :
					"<font color=" + hichlightColour + ">"
							+ matcherMentions.group(1)
							+ "</font>");
		}
		matcherMentions.appendTail(sb1);
		
		
		// The font tags added earlier contain no "://", so this pass matches only the real links
		// in the text.
		Matcher matcherLinks= patternLinks.matcher(sb1.toString());
		StringBuffer sb2 = new StringBuffer(sb1.length());
		while (matcherLinks.find()) {
			matcherLinks.appendReplacement(
					sb2,
					"<u><font color=" + hichlightColour + ">"
							+ matcherLinks.group()
							+ "</font></u>");
		}
		matcherLinks.appendTail(sb2);
		
		textView.setText(Html.fromHtml(sb2.toString()));

	}


	public static String getMentionsAndLinksAndHashtagHighlights(
			String text, final String hichlightColour) {
		Pattern patternMentions = Pattern.compile(LINK_REGEX + "|(@[a-z\u00e1-\u00faA-Z0-9_]+)");
		Pattern patternHahstag = Pattern.compile(LINK_REGEX + "|(#[a-z\u00e1-\u00faA-Z0-9_]+)");
		Pattern patternLinks = Pattern
				.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
		
		StringBuffer sb = new StringBuffer(text.length());
		Matcher matcher = patternHahstag.matcher(text);
		while (matcher.find()) {
			matcher.appendReplacement(
					sb,
					matcher.group(1) == null ? Matcher.quoteReplacement(matcher.group()) :
					"<font color=" + hichlightColour + ">"
							+ matcher.group(1)
							+ "</font>");
		}
		matcher.appendTail(sb);
		
		
		Matcher matcherMentions = patternMentions.matcher(sb.toString());
		StringBuffer sb1 = new StringBuffer(sb.length());
		while (matcherMentions.find()) {
			matcherMentions.appendReplacement(
					sb1,
					matcherMentions.group(1) == null ? Matcher.quoteReplacement(matcherMentions.group()) :
					"<font color=" + hichlightColour + ">"
							+ matcherMentions.group(1)
							+ "</font>");
		}
		matcherMentions.appendTail(sb1);
		
		
		Matcher matcherLinks= patternLinks.matcher(sb1.toString());
		StringBuffer sb2 = new StringBuffer(sb1.length());
		while (matcherLinks.find()) {
			matcherLinks.appendReplacement(
					sb2,"<a href=\"com.dalnoren.mcclient://" + matcherLinks.group() + "\">" + matcherLinks.group() + "</a>");
		}
		matcherLinks.appendTail(sb2);
		
	
	return sb2.toString();

	}


	/**
	 * If created does not match sdf, the exception is printed and the input string is returned
	 * unchanged.
	 */
	public static String formatDateAsTwitter(String created) {
		Date date = null;
		try {
			date = sdf.parse(created);
		} catch (ParseException e) {
			
			e.printStackTrace();
			return created;
		}
		return getStringFormatDateAsTwitter(date);
	}

	/**
	 * Relative age. Under 60 s it gives seconds. Under an hour it gives whole minutes, truncated.
	 * Under a day, hours are rounded by adding 30 min: 5400 s → (5400+1800)/3600 = "2h.". Beyond
	 * that, days are rounded by adding 12 h: 129600 s → 172800/86400 = "2d.". Future dates show
	 * "1s.". date must be non-null; formatDateAsTwitter returns the text unchanged when parsing fails.
	 */
	public static String getStringFormatDateAsTwitter(Date date) {

		final int minute = 60;
		final int hour = 60 * 60;
		final int day = 3600 * 24;
		final int week = day * 7;

		long nowTime = (new Date()).getTime();
		long dateTime = date.getTime();

		int diff = (int) ((nowTime - dateTime) / 1000);
		int time = 0;
		if (diff < 0)
			diff = 1;
		if (diff < minute) {
			time = diff;
			return time + "s.";
		}
		if (diff < hour) {
			time = diff / 60;
			return time + "m.";
		}
		if (diff < day) {
			time = (diff + 30 * 60) / 3600;
			return time + "h.";
		}		

		time = (diff + 30 * 60 * 24) / (86400);
		return time + "d.";
	}

	/**
	 * Uses the fixed colour #2E9AFE. Links are not turned into HTML here; Linkify makes them
	 * clickable after setText, and it works on the text already in the view, so setText must come
	 * first.
	 */
	public static void setMentionsAndHashtagHighlights(TextView textView,
			String text) {
		Pattern patternMentions = Pattern.compile("(@[a-z\u00e1-\u00faA-Z0-9_]+)");
		Pattern patternHahstag = Pattern.compile("(#[a-z\u00e1-\u00faA-Z0-9_]+)");
		StringBuffer sb = new StringBuffer(text.length());
		Matcher matcher = patternHahstag.matcher(text);
		while (matcher.find()) {
			matcher.appendReplacement(
					sb,
					"<font color=\"#2E9AFE\">"
							+ matcher.group(1)
							+ "</font>");
		}
		matcher.appendTail(sb);
		
		Matcher matcherMentions = patternMentions.matcher(sb.toString());
		StringBuffer sb1 = new StringBuffer(sb.length());
		while (matcherMentions.find()) {
			matcherMentions.appendReplacement(
					sb1,
					"<font color=\"#2E9AFE\">"
							+ matcherMentions.group(1)
							+ "</font>");
		}
		matcherMentions.appendTail(sb1);
		

		textView.setText(Html.fromHtml(sb1.toString()));
		setLink(
				textView,
				"\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
				null);

	}

	/**
	 * Same as the two-argument version but in the caller's colour, which also becomes the link
	 * colour. Color.parseColor throws IllegalArgumentException for a colour it cannot parse, so
	 * hichlightColour must be in a form such as "#RRGGBB".
	 */
	public static void setMentionsAndHashtagHighlights(TextView textView,
			String text,final String hichlightColour) {
		Pattern patternMentions = Pattern.compile("(@[a-z\u00e1-\u00faA-Z0-9_]+)");
		Pattern patternHahstag = Pattern.compile("(#[a-z\u00e1-\u00faA-Z0-9_]+)");
		StringBuffer sb = new StringBuffer(text.length());
		Matcher matcher = patternHahstag.matcher(text);
		while (matcher.find()) {
			matcher.appendReplacement(
					sb,
					"<font color=" + hichlightColour + ">"
							+ matcher.group(1)
							+ "</font>");
		}
		matcher.appendTail(sb);
		Matcher matcherMentions = patternMentions.matcher(sb.toString());
		StringBuffer sb1 = new StringBuffer(sb.length());
		while (matcherMentions.find()) {
			matcherMentions.appendReplacement(
					sb1,
					"<font color=" + hichlightColour + ">"
							+ matcherMentions.group(1)
							+ "</font>");
		}
		matcherMentions.appendTail(sb1);
		
		textView.setText(Html.fromHtml(sb1.toString()));
		textView.setLinkTextColor(Color.parseColor(hichlightColour));
		setLink(
				textView,
				"\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
				null);

	}

	public static boolean isValidEmailAddress(String email) {
		String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		boolean isValid = false;
		if (!email.trim().equals("")) {
			Pattern p = Pattern.compile(emailRegex);
			Matcher m = p.matcher(email);
			isValid = m.matches();
		} else {
			isValid = true;
		}
		return isValid;
	}

	

	/**
	 * Valid only when the string is exactly five characters long and Integer.parseInt accepts it.
	 * For example, "28001" passes, while "2800a" fails and is logged under the context's class
	 * name.
	 */
	public static boolean isPostalCodeValid(String postalCode, Context context) {
		boolean valid = false;
		if(postalCode.length()==5){
			try {
				Integer.parseInt(postalCode);
				valid = true;
			} catch (Exception e) {
				Log.e(context.getClass().getName(), "Is not a postal code.",e);
			}
		}		
		return valid;
	}
	
	/**
	 * Splits on single spaces, so leading spaces yield an empty first element: " hi" gives "" and
	 * "hello world" gives "hello".
	 */
	public static String getFirstWord(String word) {
		String[] wordArray = word.split(" ");		
		return wordArray.length > 0 ? wordArray[0] : "";
	}
}
