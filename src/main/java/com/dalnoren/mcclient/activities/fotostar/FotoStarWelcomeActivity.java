/*
 * Shows the FotoStar welcome screen: a start button that opens the categories screen, plus a
 * title, subtitle and image loaded by a background request. The request goes through the
 * FotoStarController singleton off the UI thread. onPostExecute2 then reads the loaded image URL
 * and texts back from the controller and fills the views with them.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarController;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class FotoStarWelcomeActivity extends FotoStarAbstractActivity {

	private TextView welcomeTextView1 = null;
	private TextView welcomeTextView2 = null;
	private ImageView welcomeImage = null;

	@Override
	protected View generateConcreteContent() {

		LinearLayout contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.fotostar_welcome_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		welcomeTextView1 = (TextView) contentLayout.findViewById(com.dalnoren.mcclient.R.id.welcomeText1);
		welcomeTextView2 = (TextView) contentLayout.findViewById(R.id.welcomeText2);
		welcomeImage = (ImageView) contentLayout.findViewById(R.id.welcomeImage);

		Button startButton = (Button) contentLayout.findViewById(R.id.startButton);
		// The start button works immediately, whether or not the welcome content has finished
		// loading.
		startButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FotoStarWelcomeActivity.this, FotoStarCategoriesActivity.class);
				startActivity(intent);
			}
		});

		// The view fields must be assigned before this task runs, because onPostExecute2 writes to
		// them; until it finishes, the views show their inflated defaults.
		BaseAsyncTask<Void, Void, Void> asyncTask = new BaseAsyncTask<Void, Void, Void>(this) {

			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				FotoStarController.getInstance().send_FotoStar_Get_Welcome();
				return null;
			}

			@Override
			protected void onPostExecute2(Void result) {
				String imageUrl = controller.getWelcomeImageUrl();
				String welcomeText1 = controller.getWelcomeTitleText();
				String welcomeText2 = controller.getWelcomeSubTitleText();
				welcomeTextView1.setText(welcomeText1);
				welcomeTextView2.setText(welcomeText2);
				resManager.setImageForSource(imageUrl, welcomeImage);
			}

		};

		asyncTask.execute();

		return contentLayout;
	};
	
	@Override
	protected String getNavigationPath() {
		// Uses the same path format as the strings passed to sendNavigationNotification on the
		// other FotoStar screens.
		return "f_fotostar/s_welcome";
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.fotostar_welcome_title);
	}

}
