/*
 * Hosts the shout feature's web view. generateConcreteContent inflates the layout and hands the
 * spinner to the shared ShoutController. If the controller already has an integration bridge, it
 * registers this activity for billing, may show the event list, attaches the controller's web view
 * and opens a question screen named in the intent extras; without a bridge it checks the stored
 * email first. checkPreconditions either asks the user to register an email or starts
 * initializeShout. onActivityResult repeats that check when the nickname screen returns.
 */
package com.dalnoren.mcclient.activities.shout;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.CommonNavigationPaths;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.PreferencesUtils;

public class BaseShoutActivity extends ShoutIntegrationActivity implements CommonNavigationPaths {

	private ShoutIntegrationBridge mShoutIntegrationBridge;
	/**
	 * Request code for the nickname screen; onActivityResult matches it to know when to re-check
	 * the email.
	 */
	public static int SETTINGS_BACK = 0;
	public RelativeLayout mainView = null;

	ShoutController controller = ShoutController.getInstance();

	/**
	 * Refreshed from the controller on every back press, so it follows whichever web view the
	 * controller holds now.
	 */
	CustomWebView webview = null;
	BroadcastReceiver mHandleShoutLoadedReceiver;

	String billingAppKey = null;

	@Override
	protected View generateConcreteContent() {
		mainView = (RelativeLayout) getLayoutInflater().inflate(R.layout.shout_activity, null);

		Intent startingIntent = getIntent();

		View spinner = mainView.findViewById(R.id.wait_spinner);
		controller.setSpinner(spinner);

		mShoutIntegrationBridge = controller.getShoutIntegrationBridge();

		if (mShoutIntegrationBridge != null) {
			billingAppKey = getString(R.id.marketAccountPublicKey);

			mShoutIntegrationBridge.setBillingActivity(this, billingAppKey);

			// When the controller is ready, the event list is shown only if there is no pending
			// notification and no extras, so a launch that carries a question is not covered by
			// the list.
			if (controller.getReady()) {
				spinner.setVisibility(View.GONE);

				if (controller.getLastNotification() == null && startingIntent.getExtras() == null) {
					try {
						mShoutIntegrationBridge.showEventListScreen();
					} catch (BillingNotSetException e) {
						e.printStackTrace();
					}
				}
			}

			// The controller's web view is attached whether or not it is ready.
			ShoutController.loadWebView(controller.getWebView(), mainView);

			if (startingIntent.getExtras() != null) {
				String questionId = startingIntent.getStringExtra("questionId");
				String partnerEventId = startingIntent.getStringExtra("partnerEventId");
				String shoutEventId = startingIntent.getStringExtra("shoutEventId");
				boolean isPartnerEventId = false;
				// The flag is true only when a partnerEventId extra is present; that extra's value
				// is not passed on.
				if (partnerEventId != null)
					isPartnerEventId = true;

				// A question screen opens only when questionId is present and parses as an
				// integer, for example "12" becomes 12; a non-numeric value is caught and no
				// screen opens.
				if (questionId != null) {
					try {
						mShoutIntegrationBridge.showQuestionScreen(shoutEventId, isPartnerEventId,
								Integer.parseInt(questionId));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (BillingNotSetException e) {
						e.printStackTrace();
					}
				}
			}
		} else {

			String emailConfigured = PreferencesUtils.getEmail(this);
			checkPreconditions(emailConfigured);
		}

		// The pending notification is cleared after the view is built, so it only affects this
		// build's event-list check.
		ShoutNotification notif = controller.getLastNotification();
		if (notif != null) {
			controller.setLastNotification(null);
		}

		return mainView;
	}

	@Override
	protected String getSectionNameForHeader() {
		return null;
	}

	/**
	 * Register opens BaseSetNicknameActivity for a result under SETTINGS_BACK; later closes this
	 * activity.
	 */
	private void createShoutDialog() {
		Dialog d = createAlertDialog(getString(R.string.shout_need_email_title),
				getString(R.string.shout_need_email_subject), getString(R.string.shout_need_email_register),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(BaseShoutActivity.this, BaseSetNicknameActivity.class);
						i.putExtra("previous_section", "previous_section");
						startActivityForResult(i, SETTINGS_BACK);
					}
				}, getString(R.string.shout_need_email_later), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		d.show();
	}

	public void hideShout() {
		finish();
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean retval = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			webview = controller.getWebView();
			// Back is handed to the page's JavaScript once a web view exists; the page decides.
			// Without a web view, back is handled as usual.
			if (webview == null) {
				onBackPressed();
				retval = true;
				break;
			}
			webview.loadUrl("javascript:androidBackButtonClicked();");
			retval = true;
			break;
		}
		default: {
			retval = super.onKeyUp(keyCode, event);
			break;
		}
		}
		return retval;
	}

	@Override
	protected String getNavigationPath() {
		return "f_shout";
	}

	@Override
	protected void initializeShout() {
		// Runs the initial load only while the controller has no web view, using the configured
		// shout.baseUrl.
		if (ShoutController.getInstance().getWebView() == null) {
			ShoutController.doShoutInitialLoad(HelpController.getInstance().getConfigurationProperty(
					"shout.baseUrl"), this, null, this, mainView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On return from the nickname screen, an email that is now set starts shout; a missing one
		// shows the dialog again.
		if (requestCode == SETTINGS_BACK) {
			String emailConfigured = PreferencesUtils.getEmail(this);
			checkPreconditions(emailConfigured);
		}
	}

	public void checkPreconditions(String emailConfigured) {
		// A null email and an empty one both count as missing and show the dialog; any other value
		// starts initialization.
		if (emailConfigured != null) {
			if (emailConfigured.equals("")) {
				createShoutDialog();
			} else {
				initializeShout();
			}
		} else {
			createShoutDialog();
		}
	}

}
