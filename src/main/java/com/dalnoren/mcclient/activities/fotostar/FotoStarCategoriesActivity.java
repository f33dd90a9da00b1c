/*
 * Lists the FotoStar categories and opens the one that is tapped. generateConcreteContent inflates
 * the screen and starts a background task that asks the shared controller for the categories; when
 * it finishes, an adapter is set over the controller's category list. Each row reads its category
 * from that list by position and, when clicked, starts FotoStarCategorySelectedActivity with the
 * category id in the "id" extra.
 */
package com.dalnoren.mcclient.activities.fotostar;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarCategory;
import com.dalnoren.mcclient.adapters.fotostar.FotoStarController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

public class FotoStarCategoriesActivity extends
		FotoStarAbstractActivity {

	@Override
	protected View generateConcreteContent() {
		LinearLayout contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.fotostar_categories_screen, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		final ListView list = (ListView) contentLayout.findViewById(R.id.categoriesList);
		list.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		list.setVerticalScrollBarEnabled(false);
		list.setCacheColorHint(Color.TRANSPARENT);
		
		// The list has no adapter until the fetch ends and onPostExecute2 sets it.
		new BaseAsyncTask<Void, Void, Void>(FotoStarCategoriesActivity.this) {
			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {

				FotoStarController.getInstance().send_FotoStar_Get_Categories();
				return null;
			}

			@Override
			protected void onPostExecute2(Void videoUrl) {
				// getView reads the category again from the controller by position, so this list
				// and the controller's list must be the same.
				list.setAdapter(new CategoriesAdapter(FotoStarController.getInstance().getCategories()));
			}
		}.execute();
		
		return contentLayout;
	}

	
	@Override
	protected String getNavigationPath() {
		return "f_fotostar/s_categories";
	}

	
	protected class CategoriesAdapter extends AbstractListAdapter {

		public CategoriesAdapter(List<FotoStarCategory> categories) {
			super(categories);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final FotoStarCategory category = FotoStarController.getInstance().getCategories().get(position);

			View vi = convertView;
			LinearLayout linearLayout;
			TextView titleView;
			TextView subtitleView;
			ImageView categoryImageView;
			
			View v[];

			// New rows keep their three child views in an array tag in a fixed order: title,
			// subtitle, thumbnail. Recycled rows read them back by index 0 to 2.
			if (convertView == null) {
				linearLayout = (LinearLayout) View.inflate(FotoStarCategoriesActivity.this, R.layout.fotostar_category_entry_layout, null);
				
				// Every row gets the fixed height from the resource, whatever its content.
				int elementHeight = getResources().getDimensionPixelSize(R.dimen.fotostar_category_element_height);
				LayoutParams layoutParams = new AbsListView.LayoutParams(LayoutParams.FILL_PARENT,
						elementHeight);
				linearLayout.setLayoutParams(layoutParams);

				titleView = (TextView) linearLayout.findViewById(R.id.category_entry_title);
				subtitleView = (TextView) linearLayout.findViewById(R.id.category_entry_subtitle);
				categoryImageView = (ImageView) linearLayout.findViewById(R.id.category_entry_thumbnail);

				v = new View[] { titleView, subtitleView, categoryImageView };
				linearLayout.setTag(v);

				vi = linearLayout;

			} else {
				linearLayout = (LinearLayout) vi;
				v = (View[]) linearLayout.getTag();

				titleView = (TextView) v[0];
				subtitleView = (TextView) v[1];
				categoryImageView = (ImageView) v[2];
			}

			// The listener is replaced on every bind, so a recycled row opens the category it now
			// shows and not the one it held before.
			linearLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// navigate to the selected category
					Intent intent = new Intent(FotoStarCategoriesActivity.this, FotoStarCategorySelectedActivity.class);
					intent.putExtra("id", category.getCategoryId());
					startActivity(intent);
				}
			});

			// Multiplying before dividing keeps precision in integer math: a 480-pixel screen
			// gives 480*3/7 = 205.
			int imageWidth = getScreenMetrics().widthPixels * 3 / 7;
			LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			imageViewLayoutParams.gravity = Gravity.BOTTOM;
			categoryImageView.setLayoutParams(imageViewLayoutParams);

			titleView.setText(category.getTitle());
			subtitleView.setText(category.getSubtitle());

			resManager.setImageForSource(category.getCategoryImageUrl(), categoryImageView);

			return vi;
		}
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.fotostar_welcome_title);
	}
}
