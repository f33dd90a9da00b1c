/*
 * Builds the screen that lists the pictures the current user published in one promotion. It wires
 * tab icons to the list, search and liked screens. It then asks a controller for page 1 in
 * "publishedByUser" mode with empty query fields. Camera or gallery results go to the preview
 * screen in the same way as on the other tabs.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.util.ImageUtils;

/**
 * This Activity is for the screen that displays the pictures uploaded by the current user
 * 
 * 
 */
public class BaseUserFotoMatchActivity extends FotoMatchAbstractActivity {

	View view;
	/**
	 * Read from the "promotionId" extra and -1 when that extra is absent; every outgoing intent
	 * copies it so the next screen shows the same promotion.
	 */
	int promotionId;

	@Override
	public View generateFotoMatchConcreteContent() {

		view = getLayoutInflater().inflate(R.layout.fotomatch_user_layout, null);

		promotionId = intent.getIntExtra("promotionId", -1);

		// This local controller shadows the inherited fotomatchController field, so the request
		// below runs on a separate instance from the one the parent obtained through
		// getInstance().
		FotoMatchController fotomatchController = new FotoMatchController();

		ImageView listView = (ImageView) view.findViewById(R.id.listButton);
		ImageView searchView = (ImageView) view.findViewById(R.id.searchButton);
		ImageView likeView = (ImageView) view.findViewById(R.id.likeButton);

		// Each tab finishes this screen after starting the next one, which keeps only one tab
		// screen on the back stack.
		listView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// the next screen needs the promotion id
				Intent i = new Intent(BaseUserFotoMatchActivity.this,
						BaseMainFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				startActivity(i);
				finish();

			}
		});
		searchView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseUserFotoMatchActivity.this,
						BaseSearchFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				startActivity(i);
				finish();

			}
		});
		likeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseUserFotoMatchActivity.this,
						BaseLikeFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				startActivity(i);
				finish();

			}
		});

		// We call so that payload has the desired content
		fotomatchController.getPromotionImages(photoMatchServerUrl,
				promotionId, brand, username, nick, null, 1, "publishedByUser",
				"", "", this, resManager);

		return view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent intent) {
		// Ignores cancelled results and other request codes. A successful result must carry a
		// Bitmap under "data", which ImageUtils turns into a Uri for the preview screen.
		if ((requestCode == FotoMatchAbstractActivity.CAMERA_OR_GALLERY_CALLBACK)
				&& (resultCode == Activity.RESULT_OK)) {
			Bitmap photo = (Bitmap) intent.getExtras().get("data");
			Uri uri = ImageUtils.getImageUri(this, photo);
			String imageUriString = uri.toString();
			Intent i = new Intent(BaseUserFotoMatchActivity.this,
					BaseImagePreviewFotoMatchActivity.class);
			i.putExtra("imageUriString", imageUriString);
			i.putExtra("promotionId", promotionId);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		return "f_fotomatch/s_published_pictures";
	}

}
