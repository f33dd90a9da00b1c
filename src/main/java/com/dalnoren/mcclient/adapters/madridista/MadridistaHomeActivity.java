/*
 * Builds the madridista welcome screen from a layout holding a continue button and three labelled
 * switch rows. Two of the rows refuse to be switched on: they show an error dialog and switch back
 * off. The residence switch chooses the region. Pressing continue fetches the captation data on a
 * background task with isNational set to the opposite of the switch, then opens
 * MadridistaFormActivity, passing the switch state as the international flag.
 * setComboxFunctionality assigns residencebutton, so it must run before the click handler can read
 * it.
 */
package com.dalnoren.mcclient.adapters.madridista;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.madridista.MadridistaAbstractActivity;
import com.dalnoren.mcclient.activities.madridista.MadridistaFormActivity;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class MadridistaHomeActivity extends MadridistaAbstractActivity {

	/**
	 * Extra key under which the residence switch state is sent; true means the switch was on, so
	 * the captation request used isNational = false.
	 */
	public static final String INTERNATIONAL_FLAG_PARAM = "INTERNATIONAL_FLAG";
	private ScrollView mainPanel;
	private Button continueButton2;
	private ToggleButton residencebutton;
	
	@Override
	protected View generateConcreteContent() {

		this.mainPanel = (ScrollView) View.inflate(this,
				R.layout.madridista_home_layout, null);
		
		this.continueButton2 = (Button) mainPanel.findViewById(R.id.continueButton2);

		this.continueButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 new BaseAsyncTask<Void, Void, Void>(MadridistaHomeActivity.this) {
		                @Override
		                protected int getProgressResource() {
		                    return R.string.c_load_data_progress_title;
		                }
		                @Override
		                protected Void doInBackground2(Void... params) throws Exception {
		                	// Switch on means not national. The value is never null, so
		                	// send_Captation_Get always sends it and picks the image slot from it
		                	// rather than from the server flag.
		                	Boolean isNational = !residencebutton.isChecked();
		                	controller.send_Captation_Get(isNational);
		                    return null;
		                }
		                @Override
		                protected void onPostExecute2(Void result) {
		                	Intent intent = new Intent(MadridistaHomeActivity.this, MadridistaFormActivity.class);
		                	// The form reads the region from this extra; by this point the
		                	// captation image has been cached in the matching slot.
		                	intent.putExtra(INTERNATIONAL_FLAG_PARAM, residencebutton.isChecked());
		                	startActivity(intent);
		                }
		            }.execute();

				
			}
		});
			
		
		setComboxFunctionality();
		return mainPanel;
	}

	/**
	 * Every row uses the same child ids, comboLabel and switchButton, so views are looked up
	 * inside each row's panel rather than across the whole screen.
	 */
	private void setComboxFunctionality() {

		final LinearLayout partnerPanel = (LinearLayout) this.mainPanel
				.findViewById(R.id.partnerCombo);
		TextView partnerText = (TextView) partnerPanel
				.findViewById(R.id.comboLabel);
		partnerText.setText(getResources().getString(
				R.string.madridista_member_field_text));

		ToggleButton button = (ToggleButton) partnerPanel
				.findViewById(R.id.switchButton);
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
			                 boolean isChecked) {
				// checking this option is rejected: show the error and uncheck it
				if (isChecked) {
					myShowDialog(createInformationDialog(getResources()
							.getString(
									R.string.madridista_home_form_partner_error)));
					// Unchecking fires this listener again with false, which does nothing, so the
					// two calls cannot loop.
					buttonView.setChecked(false);
				}
			}
		});

		final LinearLayout agePanel = (LinearLayout) this.mainPanel
				.findViewById(R.id.ageCombo);
		TextView ageText = (TextView) agePanel.findViewById(R.id.comboLabel);
		ageText.setText(getResources().getString(
				R.string.madridista_age_check_field_text));

		ToggleButton agebutton = (ToggleButton) agePanel
				.findViewById(R.id.switchButton);
		agebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
			                 boolean isChecked) {
				// checking this option is rejected: show the error and uncheck it
				if (isChecked) {
					myShowDialog(createInformationDialog(getResources()
							.getString(
									R.string.madridista_home_form_age_error)));
					buttonView.setChecked(false);
				}
			}
		});

		final LinearLayout residencePanel = (LinearLayout) this.mainPanel
				.findViewById(R.id.residenceCombo);
		TextView residenceText = (TextView) residencePanel
				.findViewById(R.id.comboLabel);
		residenceText.setText(getResources().getString(
				R.string.madridista_residence_field_text));
		residencebutton = (ToggleButton) residencePanel
				.findViewById(R.id.switchButton);
		residencebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
			}
		});
	}

	@Override
	protected String getNavigationPath() {
		return "f_madridista_private/s_welcome";
	}

}
