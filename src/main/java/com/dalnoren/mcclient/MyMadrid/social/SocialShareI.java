/*
 * Holds the callback interfaces used to request sharing of tweets, content, compact content and
 * images, together with the integer code for each share medium.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.graphics.Bitmap;

import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.Content;

public class SocialShareI {
	public interface TweetShareRequestListener {
		public void onShareRequested(String uid, String identifier, String baseTextCompat, String baseTextUrl);
	}

	public interface CompactContentShareRequestListener {
		public void onCompactContentShareRequested(CompactContent compactContent);
		public void onCompactContentShareRequested(CompactContent compactContent, int position);
	}

	public interface ContentShareRequestListener {
		public void onContentRequested(final Content content);
	}

	public interface ImageShareRequestListener {
		public void onDialogRequested(Bitmap image);
	}
	/**
	 * These codes also serve as identity provider values: SocialShareDialog compares them with
	 * ExternalIdentity providers, and TwitterHandler reports its logins under TWITTER.
	 */
	public static final int FACEBOOK = 0;
	public static final int TWITTER = 1;
	public static final int GOOGLE = 2;
	public static final int MAIL = 6;
	public static final int WHATS_APP = 7;
	public static final int NATIVE = 8;

}
