/*
 * Shows the poses of one item in a FotoStar category and lets the user pick one to photograph
 * with. generateConcreteContent reads the category id and item position from the launching intent
 * and fills the title and category labels. It then runs a background task that asks the controller
 * to fetch the item's image URLs, and when that finishes the gallery gets an ItemPosesImageAdapter
 * sized to the URL count. The adapter and the select button each look the item up again in the
 * controller by categoryId and itemSelectedPosition, so both fields must be set before either
 * runs. Selecting passes the chosen image URL to FotoStarCameraCaptureActivity.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarCategory;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarItem;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.GalleryAdapter;

public class FotoStarItemSelectedActivity extends FotoStarAbstractActivity {

	private static final String LOG_TAG = "FotoStarItemSelectedActivity";
	private TextView itemSelectedTitleView = null;
	private TextView categoryNameView = null;
	private Button selectItemButton = null;
	private Gallery itemsImagesGallery = null;
	private int categoryId = -1;
	private int itemSelectedPosition = -1;

	@Override
	protected View generateConcreteContent() {

		// Missing extras yield 0 here rather than the -1 field defaults, so an intent without
		// extras points at the first item of category 0.
		itemSelectedPosition = getIntent().getIntExtra("itemSelectedPosition", 0);
		categoryId = getIntent().getIntExtra("categoryId", 0);

		ScrollView contentLayout = (ScrollView) getLayoutInflater().inflate(R.layout.fotostar_category_selected_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		itemsImagesGallery = (Gallery) contentLayout.findViewById(R.id.itemsGallery);

		// The gallery gets the screen height minus a fixed dimension reserved for the other views
		// on this screen; for example, a 1280 px screen with 400 px reserved gives an 880 px tall
		// gallery.
		int totalHeight = getScreenMetrics().heightPixels;
		// We substract the dimension of other views in this screen.
		int heightToSubstract = getResources().getDimensionPixelSize(R.dimen.fotostar_not_gallery_views_height);
		Log.i("DEBUG", "Height for the gallery will be : " + heightToSubstract);

		Gallery itemsGallery = (Gallery) contentLayout.findViewById(R.id.itemsGallery);
		itemsGallery.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, totalHeight - heightToSubstract));

		FotoStarCategory category = controller.getCategoryById(categoryId);

		// For an unknown category only a toast is shown: the layout is still returned, but its
		// labels stay unfilled, the gallery gets no adapter and the select button gets no
		// listener.
		if (category == null) {
			Toast.makeText(this, getString(R.string.fotostar_category_not_found_error_msg), Toast.LENGTH_SHORT).show();
		} else {
			// itemSelectedPosition must be a valid index into this category's item list, because
			// List.get throws otherwise.
			final FotoStarItem item = controller.getItemsByCategoryId(categoryId).get(itemSelectedPosition);

			itemSelectedTitleView = (TextView) contentLayout.findViewById(R.id.selected_item_title);
			String itemName = item.getItemText();
			itemSelectedTitleView.setText(itemName);

			// The button field must be assigned before configureSelectButton runs, since that
			// method attaches its listener to this field.
			selectItemButton = (Button) contentLayout.findViewById(R.id.selectButton);

			// Init button click listener
			configureSelectButton();

			String categoryName = category.getTitle();

			categoryNameView = (TextView) contentLayout.findViewById(R.id.categoryName);
			categoryNameView.setText(categoryName);

			TextView itemSelectedMsgView = (TextView) contentLayout.findViewById(R.id.category_selection_msg);
			itemSelectedMsgView.setText(R.string.fotostar_selected_item_pose_msg);

			// The item's image URLs are fetched off the UI thread. The gallery adapter is only
			// attached in onPostExecute2, so the gallery stays empty until the URL list has
			// loaded.
			BaseAsyncTask<Void, Void, Void> asyncTask = new BaseAsyncTask<Void, Void, Void>(this) {

				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					controller.send_FotoStar_Get_Item_Images(categoryId, item.getItemId());
					return null;
				}

				@Override
				protected void onPostExecute2(Void result) {
					// The item is looked up again in the controller rather than reusing the
					// captured one, so the image URL list read here is the one held after the
					// request.
					final FotoStarItem item = controller.getItemsByCategoryId(categoryId)
							.get(itemSelectedPosition);

					int imagesSize = item.getImageUrls().size();
					itemsImagesGallery.setAdapter(new ItemPosesImageAdapter(FotoStarItemSelectedActivity.this,
							imagesSize));
				}

			};

			asyncTask.execute();

		}

		return contentLayout;
	};

	/**
	 * The listener reads the gallery's selection at click time. getSelectedItemPosition returns -1
	 * when nothing is selected, for example before the adapter is set; that case and a null URL
	 * list both fall through to the error toast.
	 */
	private void configureSelectButton() {
		selectItemButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int itemImageIndex = itemsImagesGallery.getSelectedItemPosition();
				FotoStarItem item = controller.getItemsByCategoryId(categoryId)
						.get(itemSelectedPosition);
				if (item != null && item.getImageUrls() != null && itemImageIndex >= 0) {
					String itemImageUrl = item.getImageUrls().get(itemImageIndex);
					Intent intent = new Intent(FotoStarItemSelectedActivity.this, FotoStarCameraCaptureActivity.class);
					intent.putExtra("itemImageUrl", itemImageUrl);
					startActivity(intent);
				} else {
					Toast.makeText(FotoStarItemSelectedActivity.this, "Error selecting item", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	@Override
	protected String getNavigationPath() {
		return "f_fotostar/s_poses";
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.fotostar_welcome_title);
	}

	/**
	 * Builds one ImageView per gallery position from the item's image URL at that position; the
	 * count handed to GalleryAdapter is the size of that URL list.
	 */
	public class ItemPosesImageAdapter extends GalleryAdapter {

		public ItemPosesImageAdapter(Context c, int imagesNumber) {
			super(c, imagesNumber);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			FotoStarItem item = controller.getItemsByCategoryId(categoryId).get(itemSelectedPosition);
			String urlImage = item.getImageUrls().get(position);

			// A new view is created on every call and convertView is not reused. Each image is
			// half the screen width, e.g. 360 px on a 720 px wide screen, and its height wraps the
			// image.
			ImageView i = new ImageView(mContext);
			int imageWidth = getScreenMetrics().widthPixels / 2;
			i.setLayoutParams(new Gallery.LayoutParams(imageWidth, LayoutParams.WRAP_CONTENT));
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);

			resManager.setImageForSource(urlImage, i);

			return i;
		}

	}

}
