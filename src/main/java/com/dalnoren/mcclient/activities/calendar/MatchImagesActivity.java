/*
 * Shows a live match's images in a Gallery. The match is found in the competitions controller by
 * the "LIVE_MATCH_KEY" extra. The adapter gets the image count once, then builds each item on
 * demand from the same image list, requesting a size that fits the screen width and the tab
 * height. A counter under the gallery shows the selected position out of the total. No controllers
 * are registered and data messages are ignored.
 */
package com.dalnoren.mcclient.activities.calendar;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractCompetitionActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.adapters.competitions.LiveMatchImage;
import com.dalnoren.mcclient.view.GalleryAdapter;

public class MatchImagesActivity extends AbstractCompetitionActivity {

	private Gallery imagesGalllery = null;
	int matchId;

	@Override
	protected View generateConcreteContent() {
		FrameLayout panel = (FrameLayout) View.inflate(this,
				R.layout.match_images_gallery_layout, null);

		imagesGalllery = (Gallery) panel.findViewById(R.id.imagesGallery);
		
		
		matchId = getIntent().getIntExtra("LIVE_MATCH_KEY", -1);
		// The count is fixed here; incrementElements adds one to the adapter's count when another
		// image becomes available.
		final int imagesNumber = competitionsController.getLiveMatches().get(matchId).getImages().size();
		
		
		imagesGalllery.setAdapter(new LiveMatchImagesAdapter(
				getApplicationContext(), imagesNumber));
		
		final TextView bottomText = (TextView)panel.findViewById(R.id.bottomText);

		// With fling callbacks off, the counter updates only once the gallery settles on an item.
		imagesGalllery.setCallbackDuringFling(false);

		imagesGalllery
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView parent, View v,
							int position, long id) {
						// Positions are zero-based, so the first of 5 images reads "1/5".
						bottomText.setText(
								getString(com.dalnoren.mcclient.R.string.images_gallery_bottom_text) + " " + 
								(position+1) + "/" +
								imagesNumber);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		return panel;

	}

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.liveMatch;

	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected void handleDataMessage(Message msg) {
		
	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected String getNavigationPath() {
		// The match id is appended directly after the literal, so id 42 gives ".../p_?142".
		return "f_liveMatch/s_image_content/p_?1" + matchId;
	}

	
	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}	
	
	public class LiveMatchImagesAdapter extends GalleryAdapter {

		public LiveMatchImagesAdapter(Context c, int imagesNumber) {
			super(c, imagesNumber);
		}
		
		public void incrementElements(){
			viewsNumber+=1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LiveMatchImage liveImage = competitionsController
					.getLiveMatches().get(matchId).getImages()
					.get(position);

			// A new ImageView is created on every call; convertView is not reused.
			ImageView i = new ImageView(mContext);
			// drop any size suffix from the URL and request the screen-sized image
			String imgUrl = liveImage.getImageUrl();
			// For example, "a.jpg#w=100" is cut to "a.jpg", and then, with a 1080 px screen width
			// and a getTabHeight() of 1500, becomes "a.jpg#w=1080#h=1500".
			if (imgUrl.indexOf("#")!=-1){
				imgUrl = imgUrl.substring(0, imgUrl.indexOf("#"));
			}
			int imgWidth = getScreenMetrics().widthPixels;
			int imgHeight = getTabHeight();	
			String dimensions = "#w=" +  imgWidth + "#h=" + imgHeight;
			imgUrl+=dimensions;
			
			resManager.setImageForSource(imgUrl,i);
			
			return i;

		}
	}

}
