/*
 * Shows the items of one category in a horizontal gallery and opens the chosen item. The category
 * id comes from the "id" extra; if the controller has no such category, a toast is shown and the
 * gallery gets no adapter. Otherwise the header texts are filled in, selection shows the item
 * text, and a background task fetches the items before an adapter is set with their count. The
 * adapter, the selection listener and the select button all index
 * controller.getItemsByCategoryId(categoryId) by gallery position. The button passes that position
 * and the category id to FotoStarItemSelectedActivity.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarCategory;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarController;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarItem;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.GalleryAdapter;

public class FotoStarCategorySelectedActivity extends
		FotoStarAbstractActivity {

	private TextView itemSelectedTitleView = null;
	private TextView categoryNameView = null;
	private TextView categorySelectionMsgView = null;

	private Button selectItemButton = null;

	/**
	 * Holds -1 only until generateConcreteContent reads the intent.
	 */
	private int categoryId = -1;

	@Override
	protected void handleDataMessage(Message message) {
		// The category items are fecthed asynchronously
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected View generateConcreteContent() {
		// A missing extra gives category id 0.
		categoryId = getIntent().getIntExtra("id", 0);

		ScrollView contentLayout = (ScrollView) getLayoutInflater().inflate(
				R.layout.fotostar_category_selected_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// The gallery takes the screen height minus the space reserved for the other views: 800
		// pixels minus 300 leaves a 500-pixel gallery.
		int totalHeight = getScreenMetrics().heightPixels;
		int heightToSubstract = getResources().getDimensionPixelSize(R.dimen.fotostar_not_gallery_views_height);
		Log.i("DEBUG", "Height for the gallery will be : " + heightToSubstract);
		
		final Gallery itemsGallery = (Gallery) contentLayout
				.findViewById(R.id.itemsGallery);
		itemsGallery.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 
				totalHeight - heightToSubstract));

		itemSelectedTitleView = (TextView) contentLayout
				.findViewById(R.id.selected_item_title);
		
		FotoStarCategory category = FotoStarController.getInstance().getCategoryById(categoryId);
		// With no category, the button, the texts, the listener and the fetch are skipped, but the
		// layout is still returned.
		if (category == null) {
			Toast.makeText(this, getString(R.string.fotostar_category_not_found_error_msg), Toast.LENGTH_SHORT).show();
		} else {
			selectItemButton = (Button) contentLayout
					.findViewById(R.id.selectButton);
			selectItemButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					int itemSelectedPosition = itemsGallery
							.getSelectedItemPosition();
					// INVALID_POSITION is returned while nothing is selected, for example before
					// the adapter is set or when the category has no items.
					if (itemSelectedPosition == AdapterView.INVALID_POSITION) {
						return;
					}

					FotoStarItem selectedItem = controller
							.getItemsByCategoryId(categoryId).get(
									itemSelectedPosition);
					selectedItem.getItemId();

					Intent intent = new Intent(
							FotoStarCategorySelectedActivity.this,
							FotoStarItemSelectedActivity.class);
					// The item is passed as a position plus a category id, so the next screen must
					// look it up in the same controller list.
					intent.putExtra("itemSelectedPosition", itemSelectedPosition);
					intent.putExtra("categoryId", categoryId);
					startActivity(intent);
				}
			});

			String categoryName = category.getTitle();
			String categorySelectionMsg = category.getSelectionText();

			categoryNameView = (TextView) contentLayout
					.findViewById(R.id.categoryName);
			categoryNameView.setText(categoryName);

			categorySelectionMsgView = (TextView) contentLayout
					.findViewById(R.id.category_selection_msg);
			categorySelectionMsgView.setText(categorySelectionMsg);

			itemsGallery
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						// Each change of selection shows the item text of the item now centered.
						public void onItemSelected(AdapterView parent, View v,
								int position, long id) {
							FotoStarItem selectedItem = controller
									.getItemsByCategoryId(categoryId).get(
											position);
							String itemTitleText = selectedItem.getItemText();
							itemSelectedTitleView.setText(itemTitleText);
						}

						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});

			new BaseAsyncTask<Void, Void, Void>(
					FotoStarCategorySelectedActivity.this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Void doInBackground2(Void... params)
						throws Exception {

					controller.send_FotoStar_Get_Category_Items(categoryId);
					return null;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void onPostExecute2(Void videoUrl) {
					// The count is read only after the fetch ends; the adapter gets just this
					// number and reads each item from the controller in getView.
					int itemsSize = controller.getItemsByCategoryId(categoryId).size();

					itemsGallery
							.setAdapter(new ItemsGalleryImageAdapter(
									FotoStarCategorySelectedActivity.this,
									itemsSize));
				}
			}.execute();
		}
		return contentLayout;
	}

	@Override
	protected String getNavigationPath() {
		return "f_fotostar/s_items";
	}

	public class ItemsGalleryImageAdapter extends GalleryAdapter {

		public ItemsGalleryImageAdapter(Context c, int imagesNumber) {
			super(c, imagesNumber);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FotoStarItem item = controller
					.getItemsByCategoryId(categoryId).get(position);

			// A new ImageView is built on every call; convertView is not reused.
			ImageView i = new ImageView(mContext);

			resManager.setImageForSource(item.getItemImageUrl(), i);

			i.setLayoutParams(new Gallery.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			// FIT_CENTER scales each image to fit the cell while keeping its aspect ratio.
			i.setScaleType(ImageView.ScaleType.FIT_CENTER);
			return i;
		}

	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.fotostar_welcome_title);
	}
}
