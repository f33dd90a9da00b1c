package com.dalnoren.mcclient.activities.tweet;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.util.PreferencesUtils;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The Twitter sign-in screen: asks Twitter for a request token, shows its authorization page and,
 * when the page returns to the callback address with a verifier, trades it for the access token.
 * The token pair is stored as "oauth_token"/"oauth_token_secret" with "isTwitterLogedIn", which
 * TweetController reads; the screen then ends with RESULT_OK (RESULT_CANCELED on failure). The
 * "lastActivityId" extra names the screen that asked.
 */
public class TwitterCommunicationActivity extends Activity {

	private static final String LOG_TAG = "TwitterCommunication";

	static final String CALLBACK_URL = "mcclient-twitter://callback";

	private Twitter twitter;

	private RequestToken requestToken;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG, "Twitter sign-in asked by " + getIntent().getStringExtra("lastActivityId"));

		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.setOAuthConsumerKey(getString(R.string.token_twitter));
		builder.setOAuthConsumerSecret(getString(R.string.secret_token_twitter));
		twitter = new TwitterFactory(builder.build()).getInstance();

		webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith(CALLBACK_URL)) {
					String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
					if (verifier == null) {
						finishWith(RESULT_CANCELED);
					} else {
						new AccessTokenTask().execute(verifier);
					}
					return true;
				}
				return false;
			}
		});
		setContentView(webView);

		new RequestTokenTask().execute();
	}

	private void finishWith(int result) {
		setResult(result);
		finish();
	}

	private class RequestTokenTask extends AsyncTask<Void, Void, RequestToken> {
		@Override
		protected RequestToken doInBackground(Void... params) {
			try {
				return twitter.getOAuthRequestToken(CALLBACK_URL);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error getting the request token", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(RequestToken token) {
			if (token == null) {
				finishWith(RESULT_CANCELED);
				return;
			}
			requestToken = token;
			webView.loadUrl(token.getAuthorizationURL());
		}
	}

	private class AccessTokenTask extends AsyncTask<String, Void, AccessToken> {
		@Override
		protected AccessToken doInBackground(String... verifier) {
			try {
				return twitter.getOAuthAccessToken(requestToken, verifier[0]);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error getting the access token", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(AccessToken token) {
			if (token == null) {
				finishWith(RESULT_CANCELED);
				return;
			}
			PreferencesUtils.setPreferenceValue(TwitterCommunicationActivity.this, "oauth_token", token.getToken());
			PreferencesUtils.setPreferenceValue(TwitterCommunicationActivity.this, "oauth_token_secret",
					token.getTokenSecret());
			PreferencesUtils.setBooleanPreferenceValue(TwitterCommunicationActivity.this, "isTwitterLogedIn", true);
			finishWith(RESULT_OK);
		}
	}
}
