/*
 * Lets the user post an image with a comment to Twitter, first running the OAuth sign-in in an
 * embedded WebView when no access token is stored. When the stored token is void, askOAuth fetches
 * a request token in the background and loads its authentication URL. The WebView client catches
 * the redirect to CALLBACK_URL, exchanges the verifier for an access token and saves the token and
 * secret, then shows the send panel. The submit button starts PostTweetWithPhotoTask, which reads
 * those saved credentials, uploads the file and tweets the comment with the image URL. On success
 * the activity finishes; on failure the credentials are cleared.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.io.File;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.media.ImageUpload;
import twitter4j.media.ImageUploadFactory;
import twitter4j.media.MediaProvider;

public class TwitterPostImage extends Activity {
	private static final String TAG = "TwitterPostImage";
	static String PREFERENCE_NAME = "twitter_oauth";
	static final String PREF_KEY_TOKEN = "oauth_token";
	static final String PREF_KEY_SECRET = "oauth_token_secret";
	/**
	 * Serves two purposes: it is passed to the request token call as the redirect target, and it
	 * is the prefix the WebView client watches for to detect the end of sign-in.
	 */
	static final String CALLBACK_URL = "oauth://t4jsample";
	static final String IEXTRA_AUTH_URL = "auth_url";
	static final String IEXTRA_OAUTH_VERIFIER = "oauth_verifier";
	static final String IEXTRA_OAUTH_TOKEN = "oauth_token";

	public static final int TWITTER_POST_LIMIT = 140;
	// Twitter counts any link in a post as a t.co link of this length
	static final int TWITTER_URL_LENGTH = 23;
	public static final String PICTURE_FILE_PATH_PARAM = "filePath";

	/**
	 * Static, so every instance shares the handle assigned in onCreate; the background task and
	 * the callback handler read and write the token and secret through it.
	 */
	private static SharedPreferences mSharedPreferences;
	/**
	 * Set only in askOAuth; the callback handler uses this same instance to exchange the verifier,
	 * so askOAuth must have run in this activity before the redirect arrives.
	 */
	private Twitter twitter;
	/**
	 * Static and written when the request token arrives, before the authentication page loads, so
	 * the callback handler can pair it with the verifier.
	 */
	private static RequestToken requestToken;
	private WebView webView;
	private ProgressDialog mSpinner;
	private LinearLayout sendPhotoPanel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_post_picture_layout);

		mSharedPreferences = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);

		mSpinner = new ProgressDialog(this);
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage(getString(R.string.c_load_data_progress_title));

		webView = (WebView) findViewById(R.id.webview);
		sendPhotoPanel = (LinearLayout) findViewById(com.dalnoren.mcclient.R.id.sendPhotoPanel);
		final String pathFile = getIntent().getStringExtra(PICTURE_FILE_PATH_PARAM);
		// Room is left for the space and the image url added to the comment when posting
		int charactersToWrite = TWITTER_POST_LIMIT - 1 - TWITTER_URL_LENGTH;
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(charactersToWrite);
		final EditText commentView = (EditText) (sendPhotoPanel.findViewById(com.dalnoren.mcclient.R.id.comment));
		commentView.setFilters(FilterArray);

		Button submitBt = (Button) sendPhotoPanel.findViewById(com.dalnoren.mcclient.R.id.continueButton);
		submitBt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String comment = commentView.getEditableText().toString();
				// Read again on each tap, not cached from onCreate, because the sign-in callback
				// may have stored a token since then or a failed post may have cleared it.
				String oauthAccessToken = mSharedPreferences.getString(PREF_KEY_TOKEN, "");
				if (Utils.isStringVoid(oauthAccessToken)) {
					askOAuth();
					webView.setVisibility(View.VISIBLE);
					sendPhotoPanel.setVisibility(View.GONE);
				} else {
					PostTweetWithPhotoTask postTweeter = new PostTweetWithPhotoTask();
					// Argument order matters: doInBackground reads the comment from params[0] and
					// the path from params[1].
					postTweeter.execute(comment, pathFile);
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// Only the callback redirect is handled here; any other URL falls through to the
				// return below.
				if (uri != null && uri.toString().startsWith(CALLBACK_URL)) {
					final String verifier = uri.getQueryParameter(IEXTRA_OAUTH_VERIFIER);
					// The token exchange is a network call, so it runs in the background
					new BaseAsyncTask<Void, Void, AccessToken>() {
						@Override
						protected AccessToken doInBackground2(Void... params) throws Exception {
							// Runs off the UI thread and depends on both the twitter instance and
							// the static requestToken that askOAuth set up.
							return twitter.getOAuthAccessToken(requestToken, verifier);
						}

						@Override
						protected void onPostExecute2(AccessToken accessToken) {
							// Both token and secret are stored, because the post task builds its
							// configuration from both keys.
							SharedPreferences.Editor e = mSharedPreferences.edit();
							e.putString(PREF_KEY_TOKEN, accessToken.getToken());
							e.putString(PREF_KEY_SECRET, accessToken.getTokenSecret());
							e.commit();
							webView.setVisibility(View.GONE);
							sendPhotoPanel.setVisibility(View.VISIBLE);
						}

						@Override
						protected void processError(Throwable e) {
							Log.e(TAG, e.getMessage());
							Toast.makeText(TwitterPostImage.this, e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}.execute();
				}
				// Returning false in every case lets the WebView load each URL itself, the
				// callback URL included.
				return false;
			}

		});

		// Picks the starting screen: the sign-in page if no token is stored, otherwise the comment
		// panel.
		String oauthAccessToken = mSharedPreferences.getString(PREF_KEY_TOKEN, "");
		if (Utils.isStringVoid(oauthAccessToken)) {
			askOAuth();
			webView.setVisibility(View.VISIBLE);
			sendPhotoPanel.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.GONE);
			sendPhotoPanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Removing both keys makes the next submit tap find no token and start the OAuth sign-in
	 * again.
	 */
	private void clearTwitterConf() {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.remove(PREF_KEY_TOKEN);
		editor.remove(PREF_KEY_SECRET);
		editor.commit();
	}

	/**
	 * Asks OAuth Authentication to be able to send tweets
	 */
	private void askOAuth() {
		ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
		configurationBuilder.setOAuthConsumerKey(getResources().getString(R.id.twitterConsumerKey));
		configurationBuilder.setOAuthConsumerSecret(getResources().getString(R.id.twitterConsumerSecret));
		Configuration configuration = configurationBuilder.build();
		twitter = new TwitterFactory(configuration).getInstance();
		// The request token is a network call, so it is fetched in the background
		new BaseAsyncTask<Void, Void, RequestToken>() {
			@Override
			protected RequestToken doInBackground2(Void... params) throws Exception {
				return twitter.getOAuthRequestToken(CALLBACK_URL);
			}

			@Override
			protected void onPostExecute2(RequestToken result) {
				// Stored before the page loads, so it is set by the time the user completes
				// sign-in and the callback fires.
				requestToken = result;
				webView.loadUrl(requestToken.getAuthenticationURL());
			}

			@Override
			protected void processError(Throwable e) {
				Log.e(TAG, "Error authenticating in oath", e);
				Toast.makeText(TwitterPostImage.this, getResources().getString(com.dalnoren.mcclient.R.string.tweeter_auth_error), Toast.LENGTH_SHORT).show();
			}
		}.execute();
	}

	/**
	 * Posts tweet and photo in a separated thread
	 * 
	 */
	public class PostTweetWithPhotoTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected final void onPreExecute() {
			// Shown before the network work starts and dismissed in onPostExecute whatever the
			// outcome.
			mSpinner.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String comment = params[0];
			String filePath = params[1];
			boolean result = false;
			try {
				String oauthAccessToken = mSharedPreferences.getString(PREF_KEY_TOKEN, "");
				String oAuthAccessTokenSecret = mSharedPreferences.getString(PREF_KEY_SECRET, "");

				ConfigurationBuilder confbuilder = new ConfigurationBuilder();
				// One configuration carries the TwitPic key, the consumer pair and the user's
				// access pair, and is used for both the upload and the status update.
				Configuration conf = confbuilder.setMediaProviderAPIKey(getResources().getString(R.id.twitpicAPIkey))
						.setOAuthConsumerKey(getResources().getString(R.id.twitterConsumerKey))
						.setOAuthConsumerSecret(getResources().getString(R.id.twitterConsumerSecret))
						.setOAuthAccessToken(oauthAccessToken).setOAuthAccessTokenSecret(oAuthAccessTokenSecret)
						.build();
				ImageUploadFactory factory = new ImageUploadFactory(conf);
				ImageUpload upload = factory.getInstance(MediaProvider.TWITPIC);
				// Uploads the file to TwitPic and gets back the image URL that is appended to the
				// status.
				String url = upload.upload(new File(filePath));
				Twitter twitterLogged = new TwitterFactory(conf).getInstance();
				// Posts "comment url"; a 116-character comment plus the space and a 23-character
				// link is exactly 140.
				twitterLogged.updateStatus(comment + " " + url);
				result = true;
			} catch (Exception e) {
				Log.e("PostTweetWithPhotoTask", "Error posting image", e);
			}
			// Stays false if any step above throws, including the upload or the status update.
			return Boolean.valueOf(result);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			mSpinner.dismiss();
			if (result) {
				Toast.makeText(TwitterPostImage.this, getResources().getString(R.string.fotostar_picture_sent_ok_msg),
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(TwitterPostImage.this, getResources().getString(com.dalnoren.mcclient.R.string.tweeter_post_tweed_error),
						Toast.LENGTH_SHORT).show();
				// Any failure clears the stored credentials, not only an authorization error, so
				// the next tap goes through sign-in again.
				clearTwitterConf();
			}
		}
	}
}
