/*
 * Shows the photo composed in an earlier step and lets the user save it and then share it. The
 * bitmap is read from the session variables. Pressing finish saves it to a public file in a
 * background task; once that completes, the finish button and explanation are hidden, and email,
 * Facebook and Twitter buttons are wired to the file and shown. isPictureSaved and imageFile
 * record the save, and the back key and share buttons depend on them. Twitter sharing either posts
 * straight away through SendTweet or first opens a login screen and resumes in onActivityResult.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.tweet.TwitterCommunicationActivity;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.SocialUtils;

import java.io.File;

public class FotoStarSavePhotoActivity extends FotoStarAbstractActivity {

	/**
	 * Request code for the Twitter login screen; onActivityResult matches on it.
	 */
	private static final int TWITTER_CALLBACK = 2;
	private Bitmap composedImage;
	/**
	 * Set once the save completes, and decides where the back key leads.
	 */
	private boolean isPictureSaved = false;
	private static final String TAG = "FotoStarSavePhotoActivity";
	/**
	 * The saved file, read by the Facebook and Twitter buttons; it is null until the finish task
	 * completes.
	 */
	File imageFile = null;

	@Override
	protected View generateConcreteContent() {

		final ScrollView contentLayout = (ScrollView) getLayoutInflater().inflate(R.layout.fotostar_save_photo_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		final ImageView composedImageView = (ImageView) contentLayout.findViewById(R.id.composedImage);

		// The image height is the screen height less the same reserved dimension the pose gallery
		// uses, e.g. 1280 px less 400 px gives 880 px, while the width wraps the bitmap.
		int totalHeight = getScreenMetrics().heightPixels;
		// We substract the dimension of other views in this screen.
		int heightToSubstract = getResources().getDimensionPixelSize(R.dimen.fotostar_not_gallery_views_height);
		Log.i("DEBUG", "Height for the image will be : " + heightToSubstract);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, totalHeight - heightToSubstract);
		
		// Set some margin to the image	
		layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.fotostar_saved_photo_top_margin);
		layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.fotostar_saved_photo_top_margin);
		layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.fotostar_saved_photo_lateral_margin);
		layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.fotostar_saved_photo_lateral_margin);

		composedImageView.setLayoutParams(layoutParams);

		// The bitmap comes from the shared session map under the key composedImage, and the cast
		// throws if another type is stored there.
		composedImage = (Bitmap) getSessionVariables().get("composedImage");

		composedImageView.setImageBitmap(composedImage);

		final LinearLayout shareButtonsPanel = (LinearLayout) contentLayout.findViewById(R.id.shareButtonsPanel);
		final Button finishButton = (Button) contentLayout.findViewById(R.id.finishButton);
		
		finishButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				BaseAsyncTask<Void, Void, File> asyncTask = new BaseAsyncTask<Void, Void, File>(FotoStarSavePhotoActivity.this) {

					@Override
					protected int getProgressResource() {
						return R.string.c_load_data_progress_title;
					}

					@Override
					protected File doInBackground2(Void... params) throws Exception {
						// The file is written on the background thread and also kept in the
						// imageFile field, which the Facebook and Twitter listeners read later.
						imageFile = ImageUtils.saveBitmapToPublicFile(composedImage, "RealMadridApp");
						return imageFile;
					}

					@Override
					protected void onPostExecute2(File imageFile) {
						// The share buttons are wired only after a successful save, because they
						// need the file path.
						configureShareImageButtons(shareButtonsPanel, imageFile.getAbsolutePath());
						
						// Hide finish button.
						finishButton.setVisibility(View.GONE);
						
						//Remove finish explanation.
						TextView textView = (TextView) contentLayout.findViewById(R.id.explanationView);
						textView.setVisibility(View.GONE);
						
						// Show sharing panel buttons.
						shareButtonsPanel.setVisibility(View.VISIBLE);

						// From here on, the back key leads to the categories screen instead of
						// back to the pose screen.
						isPictureSaved = true;

						// Show informative message dialog
						myShowDialog(createInformationDialog(getString(R.string.fotostar_save_photo_msg)));

						sendNavigationNotification("f_fotostar/s_photo_saved");
					}

				};

				asyncTask.execute();

			}
		});
		return contentLayout;
	};

	/**
	 * The email button uses the path passed in, while the Facebook and Twitter buttons read the
	 * imageFile field at click time. Each click also reports its own navigation path.
	 */
	protected void configureShareImageButtons(LinearLayout contentLayout, final String pathImageFile) {

		ImageButton sendButton = (ImageButton) contentLayout.findViewById(com.dalnoren.mcclient.R.id.b_mail);
		sendButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				CommonUtils.sendFileByMail(FotoStarSavePhotoActivity.this, pathImageFile, "");
				sendNavigationNotification("f_fotostar/s_share_email");
			}
		});

		ImageButton facebookButton = (ImageButton) contentLayout.findViewById(com.dalnoren.mcclient.R.id.b_facefook);
		facebookButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				SocialUtils.postToFacebookWall(FotoStarSavePhotoActivity.this, "", imageFile);
				sendNavigationNotification("f_fotostar/s_share_facebook");
			}
		});

		ImageButton twitterButton = (ImageButton) contentLayout.findViewById(com.dalnoren.mcclient.R.id.b_twitter);
		twitterButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// If the user is already logged in, the tweet is posted at once. Otherwise the
				// login screen is opened for a result, and the tweet is sent in onActivityResult
				// on RESULT_OK. The navigation notification is sent in both cases.
				if (TweetController.getInstance().isTwitterLoggedInAlready(FotoStarSavePhotoActivity.this)) {
					SendTweet sendTweet = new SendTweet("", imageFile);
					sendTweet.execute();
				} else {
					Intent i = new Intent(FotoStarSavePhotoActivity.this, TwitterCommunicationActivity.class);
					i.putExtra("lastActivityId", "fotoStarSavePhotoActivity");
					startActivityForResult(i, TWITTER_CALLBACK);
				}
				sendNavigationNotification("f_fotostar/s_share_twitter");
			}
		});

	}

	/**
	 * Posts to Twitter off the UI thread. With a file it uploads the picture together with the
	 * message; without one it sends the message alone. Any exception from the upload is printed
	 * and leaves the result false.
	 */
	protected class SendTweet extends AsyncTask<Void, Void, Boolean> {
		String message;
		File file;
		TweetController tweetController = null;

		protected SendTweet(String message, File file) {
			this.message = message;
			this.file = file;
			this.tweetController = TweetController.getInstance();
		}

		protected void onPostExecute(Boolean result) {

			// The message field is reused to hold the outcome text shown in the toast.
			if (result) {
				message = getString(R.string.operation_successful);
			} else {
				message = getString(R.string.operation_not_successful);
			}
			Toast t = Toast.makeText(FotoStarSavePhotoActivity.this, message, Toast.LENGTH_SHORT);
			t.show();

		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean result = false;
			if (this.file == null) {
				result = tweetController.sendMessage(this.message, FotoStarSavePhotoActivity.this);
			} else {
				try {
					result = tweetController.uploadPic(this.file, this.message, FotoStarSavePhotoActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}

	@Override
	protected String getNavigationPath() {
		return "f_fotostar/s_preview";
	}

	@Override
	protected boolean drawBackground() {
		return false;
	}

	/**
	 * Both branches use CLEAR_TOP with SINGLE_TOP, so an existing instance of the target screen in
	 * the task is brought to the front and the screens above it are finished. The method returns
	 * true either way.
	 */
	@Override
	protected boolean onBackKeyPressed() {

		// If the picture has been saved, go back to categories
		if (isPictureSaved) {
			Intent intent = new Intent(FotoStarSavePhotoActivity.this, FotoStarCategoriesActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else {
			// If user want to return back, he should retake photo
			Intent intent = new Intent(FotoStarSavePhotoActivity.this, FotoStarItemSelectedActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the Twitter login result is acted on here; a cancelled login is just logged.
		if (requestCode == TWITTER_CALLBACK) {
			if (resultCode == RESULT_OK) {
				SendTweet sendTweet = new SendTweet("", imageFile);
				sendTweet.execute();
			}
			if (resultCode == RESULT_CANCELED) {
				Log.e(TAG, "Something has happened on twitter");
			}
		}

		// Every result, whatever its request code, is also passed to the active Facebook session
		// so its login flow can complete.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The composed image is cleaned up only after the base class's own teardown has run.
		cleanComposedImage();
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.fotostar_welcome_title);
	}
}
