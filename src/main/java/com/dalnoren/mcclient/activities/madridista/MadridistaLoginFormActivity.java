/*
 * Builds the login screen for the Madridista area by inflating a form, prefilling the identifier
 * and password fields, and checking on the access button that neither is empty. If both are
 * filled, it runs the login request through a BaseAsyncTask. That task's post-execute hook stores
 * the entered values under the same preference keys used for prefilling, then opens the private
 * area. Its error hook reveals an error label and shows the response message. Tapping an image
 * opens the Madridista home activity.
 */
package com.dalnoren.mcclient.activities.madridista;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.madridista.MadridistaHomeActivity;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;

/**
 * 
 * This activity presents the view when the user wants to login into Madridista application
 * 
 */
public class MadridistaLoginFormActivity extends MadridistaAbstractActivity {

	@Override
	protected View generateConcreteContent() {

		final ScrollView mainPanel = (ScrollView) View.inflate(
				MadridistaLoginFormActivity.this,
				R.layout.madridista_login_form_layout, null);

		// User identifier field processing
		final EditText userIdentifierField = (EditText) mainPanel
				.findViewById(R.id.userIdentifierField);
		// Caps the identifier at 30 characters, so longer typed or pasted text is cut off.
		// setFilters replaces any filters already set on the field.
		InputFilter[] filterArray = {new InputFilter.LengthFilter(30)};
		userIdentifierField.setFilters(filterArray);
		// This key must match the one written after login, so the last identifier entered is the
		// one offered to this field next time.
		setDefaultValueForField(userIdentifierField,
				"MADRIDISTA_CARD_NUMBER_PREF",
				R.string.madridista_user_identifier_hint_label);

		// User password field processing
		final EditText passwordField = (EditText) mainPanel
				.findViewById(R.id.passwordField);
		setDefaultValueForField(passwordField,
				"MADRIDISTA_PASSWORD_PREF",
				R.string.madridista_password_hint_label);

		Button accessButton = (Button) mainPanel
				.findViewById(R.id.accessButton);

		accessButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both values are read when the button is clicked, not when the form is built, and
				// are final so the anonymous task below can capture them.
				final String madridistaUser = userIdentifierField.getText()
						.toString();
				final String madridistaPswd = passwordField.getText()
						.toString();

				// If either field is empty, only a toast is shown and no request is started.
				if (Utils.isStringVoid(madridistaUser)
						|| (Utils.isStringVoid(madridistaPswd))) {

					String messageError = getResources()
							.getString(
									R.string.madridista_edit_field_void_error);
					Toast.makeText(MadridistaLoginFormActivity.this,
							messageError, Toast.LENGTH_LONG).show();

				} else {

					new BaseAsyncTask<Void, Void, Void>(
							MadridistaLoginFormActivity.this) {

						@Override
						protected int getProgressResource() {
							return R.string.c_load_data_progress_title;
						}

						@Override
						protected Void doInBackground2(Void... params)
								throws Exception {
							// controller comes from the parent activity. Any exception thrown here
							// is left to BaseAsyncTask, since doInBackground2 declares throws
							// Exception.
							controller.send_Madridista_Login(madridistaUser,
									madridistaPswd);
							return null;
						}

						@Override
						protected void onPostExecute2(Void result) {

							// Both values are saved under the prefill keys before the private area
							// opens.
							PreferencesUtils.setPreferenceValue(
									MadridistaLoginFormActivity.this,
									"MADRIDISTA_CARD_NUMBER_PREF",
									madridistaUser);
							PreferencesUtils.setPreferenceValue(
									MadridistaLoginFormActivity.this,
									"MADRIDISTA_PASSWORD_PREF",
									madridistaPswd);

							startActivity(new Intent(
									MadridistaLoginFormActivity.this,
									MadridistaPrivateAreaActivity.class));
						}

						@Override
						protected void processResponseError(
								GPResponseException e) {

							// The views are looked up in mainPanel, captured from the enclosing
							// method, so the error appears on this form.
							TextView errorIntroLabel = (TextView) mainPanel
									.findViewById(R.id.madridista_login_error_intro_label);

							errorIntroLabel.setVisibility(TextView.VISIBLE);

							TextView madridista_fill_data_help_msg = (TextView) mainPanel
									.findViewById(R.id.madridista_fill_data_help_msg);
							madridista_fill_data_help_msg.setText(e.getMsg());
						}
					}.execute();
				}
			}
		});

		ImageView madridistaLinkPanel = (ImageView) mainPanel
				.findViewById(R.id.madridistaLinkPanel);
		madridistaLinkPanel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startActivity(new Intent(MadridistaLoginFormActivity.this,
						MadridistaHomeActivity.class));
			}
		});
		
		return mainPanel;
	}

	@Override
	protected String getNavigationPath() {
		// Fixed path string that identifies this screen to the parent class.
		return "f_madridista_private/s_login";
	}

}
