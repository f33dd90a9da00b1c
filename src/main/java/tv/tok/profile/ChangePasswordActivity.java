/*
 * Lets the user type a new password twice and enables the change button only when the two entries
 * match and are long enough. onCreate asks AccountManager whether a password is already set to
 * pick the title, then attaches a PasswordWatcher to each field. The button click and the back
 * icon go to listener objects, and finishWithResult ends the screen with a result code and a
 * reverse transition.
 */
package tv.tok.profile;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import tv.tok.BaseActivity2;
import tv.tok.R;
import tv.tok.utils.StringUtils;
import tv.tok.xmpp.data.AccountManager;

public class ChangePasswordActivity extends BaseActivity2 {
	/**
	 * Set once in onCreate; chooses between the two title strings.
	 */
	private boolean passwordSet;
	/**
	 * Password field.
	 */
	EditText passwordField;
	
	/**
	 * Confirmation field.
	 */
	private EditText confirmationField;
	
	/**
	 * Change button.
	 */
	private Button changeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (isRedirected()) return;
		
		this.passwordSet = AccountManager.getInstance().isPasswordSet(this);
		
		setContentView(R.layout.toktv_activity_change_password);
		
		((TextView) findViewById(R.id.toktv_title)).setText(passwordSet? R.string.toktv_profile_action_password_set :
			R.string.toktv_profile_action_password_change);
		
		ImageView backImageView = (ImageView) findViewById(R.id.toktv_actionbar_back);
		backImageView.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg),
			PorterDuff.Mode.MULTIPLY));
		backImageView.setOnClickListener(new ChangePasswordBackClickListener(this));
		passwordField = (EditText) findViewById(R.id.password_field);
		confirmationField = (EditText) findViewById(R.id.confirmation_field);
		changeButton = (Button) findViewById(R.id.password_change);

		// Disable change button
		changeButton.setEnabled(false);

		// Register listeners
		passwordField.addTextChangedListener(new PasswordWatcher());
		confirmationField.addTextChangedListener(new PasswordWatcher());
		changeButton.setOnClickListener(new ChangeClickListener(this));
	}
	
	/**
	 * Handles text changes on both password and confirmation fields.
	 */
	private class PasswordWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Reads both fields on every change, so an edit to either one re-checks the pair.
			String password = passwordField.getText().toString();
			String confirmation = confirmationField.getText().toString();
			
			// Reset enabled state 
			changeButton.setEnabled(false);

			if (StringUtils.isNotEmpty(password) && StringUtils.isNotEmpty(confirmation) && password.equals(confirmation)) {
				// Example: "abc12" in both fields matches but has five characters, so the button
				// stays disabled; "abc123" in both enables it.
				if (password.length() < 6) {
					return;
				}
				changeButton.setEnabled(true);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		finishWithResult(RESULT_CANCELED);
	}
	
	/**
	 * setResult must come before finish so the caller receives the code; the transition override
	 * then applies to this finish.
	 */
	final void finishWithResult(int result) {
		setResult(result);
		finish();

		overridePendingTransition(R.anim.toktv_login_activity_back_in, R.anim.toktv_login_activity_back_out);
	}
}
