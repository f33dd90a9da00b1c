/*
 * Connects the app to social networks. It checks for installed Facebook and Twitter apps or device
 * accounts, opens Facebook sessions through the Facebook SDK, posts text or a photo to the user's
 * wall, and aims a send intent at Gmail when one resolves. Wall posting runs as a loop of
 * callbacks: postToFacebookWall falls back to openFacebookSessionToPostToWall while no session is
 * open, and that method calls postToFacebookWall again once the profile request returns a user.
 * The Facebook connect flow stores the user's profile in static fields. createJSONToSent reads
 * those fields later, when the friend list arrives, so they are shared across calls and instances.
 */
package com.dalnoren.mcclient.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.facebook.model.GraphUser;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.adapters.profile.SendFacebookConnect;
import com.dalnoren.mcclient.adapters.socialnetworks.SocialNetworksController;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.view.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialUtils {

	/**
	 * Holds the "languages" value from the last profile fetch; it is null when the profile has
	 * none.
	 */
	static JSONArray language;

	/**
	 * Request code given to startActivityForResult by shareToGMail, so the calling activity can
	 * recognise the result of the mail screen.
	 */
	public static final int EMAIL_CALLBACK = 5;

	/**
	 * Written by the profile callback in facebookButtonOnClickFunctionality and read by
	 * createJSONToSent. Because they are static, the latest login overwrites them for every
	 * caller. No method in this class assigns country.
	 */
	static String id = "", name = "", username = "", gender = "", birthday = "",
			country = "", email = "";

	private TweetController tweetsController = TweetController.getInstance();

	/**
	 * getApplicationInfo throws NameNotFoundException when the package is not installed, and that
	 * exception is turned into false.
	 */
	public boolean facebookIsInstalled(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		boolean app_installed;
		try {
			pm.getApplicationInfo("com.facebook.katana", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Same check as facebookIsInstalled, applied to the Twitter app package.
	 */
	public boolean twitterIsInstalled(Activity activity) {
		PackageManager pm = activity.getPackageManager();
		boolean app_installed;
		try {
			pm.getApplicationInfo("com.twitter.android", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;

	}

	/**
	 * True when AccountManager holds at least one account of the Twitter login type; an empty
	 * array gives false.
	 */
	public boolean thereIsTwitterAccount(Activity activity) {

		boolean accountExists = false;
		AccountManager accountManager = AccountManager.get(activity
				.getApplicationContext());
		Account[] accounts = accountManager
				.getAccountsByType("com.twitter.android.auth.login");
		if (accounts.length > 0) {
			accountExists = true;
		}
		return accountExists;

	}

	/**
	 * Same account check as thereIsTwitterAccount, for the Facebook login account type.
	 */
	public boolean thereIsFacebookAccount(Activity activity) {
		boolean accountExists = false;
		AccountManager accountManager = AccountManager.get(activity
				.getApplicationContext());
		Account[] accounts = accountManager
				.getAccountsByType("com.facebook.auth.login");
		if (accounts.length > 0) {
			accountExists = true;
		}
		return accountExists;

	}

	/**
	 * Opens or reuses the active session and allows the login UI. Each time the callback sees an
	 * open session, it fetches the profile and saves the user's id in preferences; a null user
	 * saves nothing.
	 */
	public static void loginToFacebook(final Activity activity) {
		Session.openActiveSession(activity, true, new Session.StatusCallback() {

			// callback when session changes state
			@Override
			public void call(Session session, SessionState state,
					Exception exception) {

				session.getAccessToken();
				if (session.isOpened()) {
					Request.executeMeRequestAsync(session,
							new Request.GraphUserCallback() {

								@Override
								public void onCompleted(GraphUser user,
										Response response) {
									if (user != null) {
										String facebookId = user.getId();
										PreferencesUtils.setFacebookId(activity,facebookId);
									}
								}
							});
				}

			}
		});

	}
	
	/**
	 * The only permission wall posting needs; isSubsetOf compares it with the permissions the
	 * session has been granted.
	 */
	private static final List<String> PERMISSIONS = Arrays
			.asList("publish_actions");

	private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";

	private static boolean pendingPublishReauthorization = false;

	/**
	 * Chooses a path from the session state. With no session or a closed one, it goes through
	 * openFacebookSessionToPostToWall, which re-enters here. With an open session that lacks
	 * publish_actions, it asks for the grant and posts from that callback. With the grant, it
	 * uploads the file with message as its caption, or POSTs message alone to me/feed. Each path
	 * reports through a toast on activity.
	 */
	public static void postToFacebookWall(final Activity activity,
			String message, final File file) {
		final Session session = Session.getActiveSession();
		if (session != null) {
			if (session.isOpened()) {
				Bundle postParams = new Bundle();
				postParams.putString("message", message);
				// Shared by every post path: an error shows Facebook's error message briefly, and
				// success shows the operation_successful string for the long duration.
				Request.Callback callback = new Request.Callback() {
					public void onCompleted(Response response) {
						FacebookRequestError error = response.getError();

						if (error != null) {
							Toast.makeText(activity, error.getErrorMessage(),
									Toast.LENGTH_SHORT).show();
						} 
						else {
							Toast.makeText(activity, activity.getString(R.string.operation_successful),
									Toast.LENGTH_LONG).show();
						}

					}
				};

				List<String> permissions = session.getPermissions();
				// For example, granted permissions [basic_info, email] do not contain
				// publish_actions, so the grant is requested before anything is posted.
				if (!isSubsetOf(PERMISSIONS, permissions)) {
					pendingPublishReauthorization = true;
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
							activity, PERMISSIONS)
							.setCallback(new Session.StatusCallback() {
								@Override
								public void call(Session session,
										SessionState state, Exception exception) {
									// Posts only when the grant succeeded and really includes
									// publish_actions. Otherwise nothing is posted and no toast is
									// shown. With a file, this path re-enters postToFacebookWall
									// to upload it; otherwise it posts the text to me/feed.
									if (exception == null
											&& session.isOpened()
											&& session.getPermissions()
													.contains(
															"publish_actions")) {
										if (file != null) {
											postToFacebookWall(activity, message, file);
										} else {
										Request mRequest = new Request(
												session, "me/feed", postParams,
												HttpMethod.POST, callback);
										RequestAsyncTask task = new RequestAsyncTask(
												mRequest);
										task.execute();
										}
									}

								}

							});
					// This shows the permission prompt and returns at once. The post happens only
					// in the callback above, so nothing is posted when this method returns.
					session.requestNewPublishPermissions(newPermissionsRequest);
				} else {
					if (file != null) {
						// If the file cannot be opened, request stays null and nothing is posted;
						// the error is shown to the user.
						Request request = null;

						try {
							request = Request.newUploadPhotoRequest(session,file,callback);
						} catch (FileNotFoundException e) {

							e.printStackTrace();
							Toast.makeText(activity, e.getMessage(),
									Toast.LENGTH_SHORT).show();
						}

						if (request != null) {
							// The caption goes into the upload request's own parameters, so the
							// photo and the text are sent together in one request.
							request.getParameters().putString("message", message);
							request.executeAsync();
						}
					} else {
						// Text-only post, used when no file is given.
						Request mRequest = new Request(session, "me/feed",
								postParams, HttpMethod.POST, callback);
						RequestAsyncTask task = new RequestAsyncTask(mRequest);
						task.execute();
					}

				}

			} else {
				// A session exists but is not open, so it is reopened first and posting resumes
				// from there.
				openFacebookSessionToPostToWall(activity, message, file);
			}

		} else {
			openFacebookSessionToPostToWall(activity, message, file);
		}

	}

	/**
	 * True when every element of subset is in superset. An empty subset gives true, and duplicates
	 * make no difference.
	 */
	private static boolean isSubsetOf(Collection<String> subset,
			Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Opens the active session, showing login if needed. Once the profile request returns a
	 * non-null user, it calls postToFacebookWall again, which now finds an open session. If the
	 * session never opens or the user is null, nothing is posted.
	 */
	public static void openFacebookSessionToPostToWall(final Activity activity,
			final String message, final File file) {
		Session.openActiveSession(activity, true, new Session.StatusCallback() {
			public void call(Session session, SessionState state,
					Exception exception) {
				if (session.isOpened()) {

					Request.executeMeRequestAsync(session,
							new Request.GraphUserCallback() {

								@Override
								public void onCompleted(GraphUser user,
										Response response) {
									if (user != null) {
										postToFacebookWall(activity, message,
												file);

									}
								}
							});

				}
			}
		});

	}

	/**
	 * Shows an editable text box prefilled with predefinedMessage. The positive button posts
	 * whatever text is in the box, plus file when non-null, through postToFacebookWall.
	 */
	public void startPostFacebookWallDialog(final String predefinedMessage,final File file, final Activity activity) {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle(R.string.twitter_comment);
		activity.getLayoutInflater();
		final EditText usernameInput = new EditText(activity);
		usernameInput.setText(predefinedMessage);
		alert.setView(usernameInput);

		alert.setPositiveButton(R.string.twitter_send_comment,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {

						String status = usernameInput.getText().toString();
						postToFacebookWall(activity, status,file);

					}
				});

		alert.show();
	}

	/**
	 * Prefills the box with the message plus a trailing space and puts the cursor at the end. For
	 * example, "Hello" becomes "Hello " with the cursor at 6, so typed text follows the space.
	 */
	public void startSendTwitterDialog(final String messagePredefined,final File file,final Activity activity) {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);

		alert.setTitle(R.string.twitter_comment);
		activity.getLayoutInflater();
		final EditText usernameInput = new EditText(activity);
		String message = messagePredefined + " ";
		usernameInput.setText(message);
		alert.setView(usernameInput);
		usernameInput.setSelection(message.length());

		alert.setPositiveButton(R.string.twitter_send_comment,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
					}
				});

		alert.show();
	}

	/**
	 * Same as shareToGMail with no subject.
	 */
	public static void shareToGmail(final Uri imageUri, final String to,
			final String body, final Activity context) {
		shareToGMail(imageUri, to, null, body, context);
	}

	/**
	 * Builds a text/plain ACTION_SEND intent. The stream, recipient and subject extras are added
	 * only when non-null; the body is always added.
	 */
	public static void shareToGMail(final Uri imageUri, final String to,
			final String subject, final String body, final Activity context) {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		if (imageUri != null) {
			emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		}
		if (to != null) {
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		}
		if (subject != null) {
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		emailIntent.setType("text/plain");

		final PackageManager pm = context.getPackageManager();
		final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent,
				0);
		ResolveInfo best = null;
		// When several activities match, the last one whose package ends in ".gm" or whose class
		// name contains "gmail" wins. If none matches, the intent stays implicit and the system
		// resolves it.
		for (final ResolveInfo info : matches)
			if (info.activityInfo.packageName.endsWith(".gm")
					|| info.activityInfo.name.toLowerCase().contains("gmail"))
				best = info;
		if (best != null)
			emailIntent.setClassName(best.activityInfo.packageName,
					best.activityInfo.name);
		// Started for a result with EMAIL_CALLBACK, so activity-result handling can tell this
		// screen apart.
		context.startActivityForResult(emailIntent,
				EMAIL_CALLBACK);

	}

	/**
	 * Each click runs the full connect flow, creating a new session every time.
	 */
	public static void setListenerToFacebookButton(
			final CommonAbstractActivity activity,
			final LinearLayout facebookButton, final EditText emailView,
			final EditText usernameView, final CircleImageView profileView,
			final Dialog dialog) {
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				facebookButtonOnClickFunctionality(activity, facebookButton,
						emailView, usernameView, profileView, dialog);
			}
		});
	}

	/**
	 * Creates a new session and makes it active, replacing any earlier one. It then opens that
	 * session for reading with basic_info and email. When the session is open, a me request fills
	 * the static profile fields and passes the id to FacebookController. It then starts the friend
	 * report and runs SendFacebookConnect with the email. A null name, username, gender or
	 * birthday becomes ""; email and language may stay null.
	 */
	public static void facebookButtonOnClickFunctionality(
			final CommonAbstractActivity activity,
			final LinearLayout facebookButton, final EditText emailView,
			final EditText usernameView,final  CircleImageView profileView,
			final Dialog dialog) {
		Session currentSession = new Session(activity);
		Session.setActiveSession(currentSession);

		Session.OpenRequest request = new Session.OpenRequest(activity);
		request.setPermissions(Arrays.asList("basic_info", "email"));
		request.setCallback(new Session.StatusCallback() { // callback when
															// session changes
															// state
			@Override
			public void call(final Session session, SessionState state,
					Exception exception) {
				if (session.isOpened()) {
					Request.newMeRequest(session,
							new Request.GraphUserCallback() {
								public void onCompleted(GraphUser user,
										Response response) {

									if (user != null) {
										Map<String, Object> mapUser = user
												.asMap();

										email = (String) mapUser.get("email");
										id = (String) mapUser.get("id");
										FacebookController.getInstance()
												.setFacebookUserId(id);
										name = (String) mapUser.get("name");
										if (name == null) {
											name = "";
										}
										// Also read from "name", so username and name always hold
										// the same text.
										username = (String) mapUser
												.get("name");
										if (username == null) {
											username = "";
										}
										gender = (String) mapUser
												.get("gender");
										if (gender == null) {
											gender = "";
										}
										language = (JSONArray) mapUser
												.get("languages");
										birthday = (String) mapUser
												.get("birthday");
										if (birthday == null) {
											birthday = "";
										}
										JSONObject location = (JSONObject) mapUser
												.get("location");

										// The friend request is asynchronous and its callback
										// reads the static fields assigned above, so those
										// assignments must come first.
										requestMyAppFacebookFriends(session,
												activity);

										SendFacebookConnect sendFacebookConnect = new SendFacebookConnect(
												activity, emailView,
												usernameView, profileView,
												facebookButton, dialog);
										// The email is the only argument, and it may be null when
										// the grant or profile lacks it.
										sendFacebookConnect
												.execute(new String[] { email });

									}
								}

							}).executeAsync();
				}

			}
		});

		// The callback and permissions must be set on request before this call, because opening
		// consumes the request.
		currentSession.openForRead(request);

	}

	/**
	 * Fetches me/friends. If the response has no multi-result body, it returns without reporting.
	 * Otherwise it builds the report from the friends and the stored profile and passes it to
	 * SocialNetworksController; exceptions from building or sending are only printed.
	 */
	private static void requestMyAppFacebookFriends(Session mSession,
			final CommonAbstractActivity activity) {
		Request request = createRequest(mSession);
		request.setCallback(new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				if (response.getGraphObjectAs(GraphMultiResult.class) == null) {
					return;
				}
				List<GraphUser> graphUserList = getResults(response);

				JSONObject jsonToSent = null;
				try {
					jsonToSent = createJSONToSent(activity, graphUserList);
				} catch (JSONException e2) {

					e2.printStackTrace();
				}
				try {
					SocialNetworksController.getInstance().send_facebookReport(
							jsonToSent);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		});
		request.executeAsync();
	}

	/**
	 * Asks only for the id, name, picture and installed fields, joined with commas. The order
	 * follows HashSet iteration, so it may come out as "name,id,installed,picture".
	 */
	private static Request createRequest(Session session) {
		Request request = Request.newGraphPathRequest(session, "me/friends",
				null);

		Set<String> fields = new HashSet<String>();
		String[] requiredFields = new String[] { "id", "name", "picture",
				"installed" };

		fields.addAll(Arrays.asList(requiredFields));

		Bundle parameters = request.getParameters();
		parameters.putString("fields", TextUtils.join(",", fields));
		request.setParameters(parameters);

		return request;
	}

	/**
	 * Expects the caller to have checked that getGraphObjectAs(GraphMultiResult.class) is
	 * non-null, as requestMyAppFacebookFriends does.
	 */
	private static List<GraphUser> getResults(Response response) {
		GraphMultiResult multiResult = response
				.getGraphObjectAs(GraphMultiResult.class);
		GraphObjectList<GraphObject> data = multiResult.getData();
		return data.castToListOf(GraphUser.class);
	}

	/**
	 * Produces {userId, socialnetwork:{accountId, name, username, gender, lenguage, country,
	 * birthday, email, contactList}}, with the keys spelled as written here. The profile values
	 * come from the static fields. org.json's put drops a key whose value is null, so with no
	 * languages the "lenguage" key is absent.
	 */
	public static JSONObject createJSONToSent(CommonAbstractActivity activity,
			List<GraphUser> graphUserList) throws JSONException {

		JSONObject completeJson = new JSONObject();

		completeJson
				.put("userId", PreferencesUtils.getUsername(activity));

		JSONObject socialNetworkJson = new JSONObject();

		socialNetworkJson.put("accountId", id);

		socialNetworkJson.put("name", name);

		socialNetworkJson.put("username",
				username);

		socialNetworkJson
				.put("gender", gender);

		socialNetworkJson.put("lenguage",
				language);

		socialNetworkJson.put("country", country);

		socialNetworkJson.put("birthday",
				birthday);

		socialNetworkJson.put("email", email);

		JSONArray contactList = new JSONArray();
		// One entry per friend. A null username becomes "", and email is always "" because the
		// friend request does not fetch it.
		for (int i = 0; i < graphUserList.size(); i++) {

			JSONObject friend = new JSONObject();
			GraphUser graphUser = graphUserList.get(i);

			String mName = graphUser.getName();
			String mUsername = graphUser.getUsername();
			if (mUsername == null) {
				mUsername = "";
			}
			String mAccountId = graphUser.getId();
			String mEmail = "";

			friend.put("name", mName);

			friend.put("username", mUsername);

			friend.put("accountId", mAccountId);

			friend.put("email", mEmail);

			contactList.put(friend);
		}

		socialNetworkJson.put(
				"contactList",
				contactList);

		completeJson
				.put("socialnetwork", socialNetworkJson);

		return completeJson;
	}

}
