/*
 * Builds the photo search screen for one promotion. It wires three tab icons that switch to the
 * list, liked and user screens. A search can start from the search button or from the keyboard's
 * search action. Each search resets the shared controller's paging and results, then asks it for
 * page 1 in "search" mode with the typed text. The inherited generateConcreteContent sets the
 * intent, controller and user fields before it calls generateFotoMatchConcreteContent, so those
 * fields are ready here.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.util.ImageUtils;

/**
 * Generates the screen that searches the pictures of the promotion
 * 
 * 
 */
public class BaseSearchFotoMatchActivity extends FotoMatchAbstractActivity {

	View view;
	/**
	 * Stays -1 until it is read from the intent, and remains -1 when the launching intent has no
	 * "promotionId" extra.
	 */
	int promotionId = -1;

	@Override
	protected View generateFotoMatchConcreteContent() {

		view = getLayoutInflater().inflate(
				R.layout.fotomatch_search_layout, null);

		promotionId = intent.getIntExtra("promotionId", -1);

		// Buttons
		final Button searchButton = (Button) view
				.findViewById(R.id.fotomatch_search_button);

		final EditText searchEditText = (EditText) view
				.findViewById(R.id.fotomatch_search_edit_text);

		ImageView listView = (ImageView) view.findViewById(R.id.listButton);
		ImageView likeView = (ImageView) view.findViewById(R.id.likeButton);
		ImageView userView = (ImageView) view.findViewById(R.id.userButton);
		ImageView searchButtonOrange = (ImageView) view
				.findViewById(R.id.searchButton);

		// Each tab icon starts its sibling screen with the same promotion id and then finishes
		// this one, so switching tabs replaces the screen instead of stacking it on the back
		// stack.
		listView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// the next screen needs the promotion id
				Intent i = new Intent(BaseSearchFotoMatchActivity.this,
						BaseMainFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				startActivity(i);
				finish();

			}
		});
		likeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseSearchFotoMatchActivity.this,
						BaseLikeFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				startActivity(i);
				finish();

			}
		});
		userView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseSearchFotoMatchActivity.this,
						BaseUserFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				startActivity(i);
				finish();

			}
		});

		// Listener for when enter is pressed
		searchEditText.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchFunctionality(searchEditText);
				}
				// Returning false leaves the event unconsumed, so the editor still applies its
				// default handling after the search starts.
				return false;
			}
		});

		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				searchFunctionality(searchEditText);
			}
		});
	
		

		
		return view;
	}

	/**
	 * Search Functionality
	 * 
	 * @param searchEditText
	 */
	private void searchFunctionality(EditText searchEditText) {
		
		// Resets to the first page and empties the earlier results, so the new query's pictures
		// are not appended to those of a previous search.
		fotomatchController.pageSearched = 1;
		
		//We clear the collection
		fotomatchController.searchedPictures.getPictures().clear();
		
		// We call so that payload has the desired content
		fotomatchController
				.getPromotionImages(photoMatchServerUrl, promotionId, brand,
						username, nick, null, 1, "search",
						searchEditText.getText().toString(), "", this, resManager);

		// And hide the keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent intent) {
		// Only a successful return from the camera or gallery request is handled; other request
		// codes and cancelled results do nothing. The picture is expected as a Bitmap under the
		// "data" extra. ImageUtils turns it into a Uri, which is passed as a string, together with
		// the promotion id, to the preview screen.
		if ((requestCode == FotoMatchAbstractActivity.CAMERA_OR_GALLERY_CALLBACK)
				&& (resultCode == Activity.RESULT_OK)) {
			Bitmap photo = (Bitmap) intent.getExtras().get("data");
			Uri uri = ImageUtils.getImageUri(this, photo);
			String imageUriString = uri.toString();
			Intent i = new Intent(BaseSearchFotoMatchActivity.this,
					BaseImagePreviewFotoMatchActivity.class);
			i.putExtra("imageUriString", imageUriString);
			i.putExtra("promotionId", promotionId);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		return "f_fotomatch/s_searched_pictures";
	}

}
