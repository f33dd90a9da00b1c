/*
 * Links the user's Facebook account to the app. doInBackground sends the Facebook email to the
 * server and gets back the username bound to it. If that username matches the stored one,
 * onPostExecute opens a Facebook session, reads the Graph user, stores its email and id, fills the
 * views and starts GetFacebookImageTask. If the usernames differ, it asks the user to confirm,
 * then runs GetAnotherDataUserTask to recover that other account on this device.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.CircleImageView;

public class SendFacebookConnect extends AsyncTask<String, Void, String> {

	EditText emailView, usernameView;
	CircleImageView imageProfile;
	LinearLayout facebookButton;
	CommonAbstractActivity activity;
	ResourcesManagerI resManager;
	Dialog facebookDialog;

	public SendFacebookConnect(CommonAbstractActivity activity,
			EditText emailView, EditText usernameView,
			CircleImageView imageProfile, LinearLayout facebookButton, Dialog facebookDialog) {
		this.activity = activity;
		this.emailView = emailView;
		this.usernameView = usernameView;
		this.imageProfile = imageProfile;
		this.facebookButton = facebookButton;
		this.facebookDialog = facebookDialog;
	}

	/**
	 * Empty overload; calling it does not start the task.
	 */
	public void execute(String username, String imageUriString, Editable text) {
	}

	@Override
	protected String doInBackground(String... params) {

		AppController controller = AppController.getInstance();

		Object[] object = null;
		String username = null;

		// The only input is params[0], the Facebook email.
		String facebookEmail = params[0]; // Email de Facebook

		try {
			object = controller
					.send_cmd_auth_facebook_connect(facebookEmail);

		} catch (GProtocolException e) {
			e.printStackTrace();
			// A protocol error returns null, and onPostExecute then does nothing.
			return null;
		}

		// Only the first element of the server reply is used: the username linked to that email.
		username = (String) object[0];

		return username;
	}

	@Override
	protected void onPostExecute(final String newUsername) {
		if (newUsername == null)
			return;
		String oldUsername=PreferencesUtils.getUsername(activity);
		// A matching username means the Facebook account already belongs to this user, so only the
		// profile needs filling in.
		if (oldUsername.equals(newUsername)) {			
			// Passing true lets the SDK show the Facebook login UI if there is no open session.
			Session.openActiveSession(activity, true, new Session.StatusCallback() {
				// callback when session changes state
				@Override
				public void call(Session session, SessionState state, Exception exception) {

					if(session.isOpened())
					{
						Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
							// callback after Graph API response with user object
							@Override
							public void onCompleted(GraphUser user, Response response) {

								if (user != null) {
									Object emailValue = user.asMap().get("email");
									// Without an email in the Graph user, the callback stops
									// before storing anything or starting the image download.
									if (emailValue == null)
										return;
									String facebookEmail = emailValue.toString();
									String id = user.getId();
									FacebookController.getInstance().setFacebookUserId(id);
									// The Facebook email, not the numeric id, is what gets stored
									// as the Facebook id preference. The numeric id goes only to
									// FacebookController.
									PreferencesUtils.setFacebookId(activity, facebookEmail);
									// The Facebook email fills the account email only when none is
									// stored yet.
									if(PreferencesUtils.getEmail(activity).equals(""))
										PreferencesUtils.setEmail(activity, facebookEmail);
									String user_username=user.getUsername();

									// If Facebook gives no username, the stored nickname is shown
									// instead.
									if(user_username==null)
										user_username=PreferencesUtils.getNickname(activity);
									
									if(emailView!=null)
										emailView.setText(facebookEmail);
									
									if(usernameView!=null)
										usernameView.setText(user_username);

									// The picture is fetched by numeric id, and that task then
									// uploads the profile.
									GetFacebookImageTask getImage = new GetFacebookImageTask(activity,imageProfile);
									getImage.execute(id);		

								}

							}
						});

					}
				}
			});

		}
		else
		{
			// The Facebook account belongs to a different user. Only the recovery button has a
			// listener; "no thanks" just closes the dialog.
			activity.myShowDialog(activity.createWarningConfirmationDialog(activity.getString(R.string.change_device_confirmation_screen_text_user_facebook), activity.getString(R.string.c_recovery), activity.getString(R.string.c_no_thanks), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					// newUsername is the account returned by the server, whose data will replace
					// the local profile.
					GetAnotherDataUserTask getAnotherData= new GetAnotherDataUserTask(activity, emailView, usernameView, imageProfile, facebookButton, facebookDialog);
					getAnotherData.execute(newUsername);
				}
			}, null));		
		}
	}
}
