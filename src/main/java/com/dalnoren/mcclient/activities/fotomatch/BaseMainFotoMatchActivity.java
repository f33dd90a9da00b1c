/*
 * Main contest screen: three button tabs show the promotion's images as grids with different
 * filters, and image buttons lead to the search, voted and user screens, each carrying the
 * promotion id and closing this one. The promotion id comes from the intent, or from the stored
 * "promotionId" preference when the extra is absent. Each tab's grid is built by createTabContent,
 * which inflates a grid, keeps it in gv0, gv1 or gv2 and asks the controller for page 1 of images
 * with that tab's filter and tag. Camera results go to the preview screen as on the voted screen.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.ButtonTabHost;

public class BaseMainFotoMatchActivity extends FotoMatchAbstractActivity implements TabHost.TabContentFactory{

	int promotionId;
	
	FotoMatchController controller;
	
	View mainView;
	
	/**
	 * Tags given to addButtonTab and matched in createTabContent to choose the filter.
	 */
	private static final String TAG_FOLLOWING_BRANDED = "FOLLOWING";
	private static final String TAG_RECENT = "RECENT";
	private static final String TAG_VOTED = "VOTED";
	
	@Override
	protected String getSectionNameForHeader() {
		return "f_fotomatch/s_main";
	}
	
	@Override
	protected View generateFotoMatchConcreteContent() {
	
		mainView = getLayoutInflater().inflate(R.layout.fotomatch_tab_layout, null);

		final Intent intent  = getIntent();
		promotionId = intent.getIntExtra("promotionId", -1);	
		
		// -1 means the extra was absent, so the id saved by the welcome screen is parsed instead.
		if (promotionId == -1)
		{
			promotionId = Integer.parseInt(PreferencesUtils.getStringPreference(this, "promotionId"));
		}
		
		// createTabContent issues its image requests through this instance.
		controller = new FotoMatchController();
		
			
	    ButtonTabHost tab = (ButtonTabHost) mainView.findViewById(R.id.buttonTabHost);

	    FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	    
	    tab.setButtonsTabBackground(R.drawable.fotomatch_tab_selector_left, R.drawable.fotomatch_tab_selector_right, R.drawable.fotomatch_tab_selector_inside, R.drawable.fotomatch_tab_selector_whole);
	    int padding = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
	    tab.setTabWidgetPadding(padding,padding,padding,padding);
		
	    tab.setLayoutParams(llp);

	    // The "mitab0" to "mitab2" strings are the same tags passed to getPromotionImages for the
	    // matching tab.
	    tab.addButtonTab(TAG_FOLLOWING_BRANDED, getString(R.string.fotocall_tab0), "mitab0", false, this);
	    tab.addButtonTab(TAG_RECENT, getString(R.string.fotocall_tab1), "mitab1", false, this);	             
	    tab.addButtonTab(TAG_VOTED, getString(R.string.fotocall_tab2), "mitab2", false, this);
		
		String brand = res.getString(R.string.net_conf_brand);
		
	    final String username = PreferencesUtils.getUsername(this);
		
		String nick = PreferencesUtils.getNickname(this);
				
		final String photoMatchServerUrl = HelpController.getInstance().getConfigurationProperty("fotomatch.baseUrl");

		ImageView searchView = (ImageView) mainView.findViewById(R.id.searchButton);
	    ImageView likeView = (ImageView) mainView.findViewById(R.id.likeButton);
	    ImageView userView = (ImageView) mainView.findViewById(R.id.userButton);
	    
		searchView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(BaseMainFotoMatchActivity.this, BaseSearchFotoMatchActivity.class);
		    	i.putExtra("promotionId", promotionId );
				startActivity(i);
				finish();
			}
		});

		likeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(BaseMainFotoMatchActivity.this, BaseLikeFotoMatchActivity.class);
		    	i.putExtra("promotionId", promotionId );
				startActivity(i);
				finish();
			}
		});

		userView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(BaseMainFotoMatchActivity.this, BaseUserFotoMatchActivity.class);
		    	i.putExtra("promotionId", promotionId );
				startActivity(i);
				finish();

			}
		});

		return mainView;
	}
	
	@Override
	protected String getNavigationPath() {
		
		return "f_fotomatch/s_main";
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with RESULT_OK is handled; the bitmap from the "data" extra is saved
		// to a URI for the preview screen.
		if (requestCode == 0 && resultCode == RESULT_OK) {

			Bitmap bitmapImage = (Bitmap) data.getExtras().get("data");

			Uri imageUri = ImageUtils.getImageUri(this, bitmapImage);

			String imageUriString = imageUri.toString();

			Intent i = new Intent(this, BaseImagePreviewFotoMatchActivity.class);
			i.putExtra("imageUriString", imageUriString);
			i.putExtra("promotionId", promotionId);

			startActivity(i);
			finish();
		}
	}
	
	

	
	@Override
    public View createTabContent(String tag) {
		
		GridView gv = null;
		
		// Filters per tab: "byTeam" for following, "" for recent and "byVotes" for voted; an
		// unknown tag returns a null view.
		if (tag.equals(TAG_FOLLOWING_BRANDED)){
			
			gv0 = (GridView) getLayoutInflater().inflate(R.layout.fotomatch_gridview_layout, null);
			gv = gv0;
			
			controller.getPromotionImages(photoMatchServerUrl, promotionId, brand, username, nick, null, 1, "byTeam", "", "mitab0", this, resManager);

		}else if (tag.equals(TAG_RECENT)){
			
			gv1 = (GridView) getLayoutInflater().inflate(R.layout.fotomatch_gridview_layout, null);
			gv = gv1;
			controller.getPromotionImages(photoMatchServerUrl, promotionId, brand, username, nick, null, 1, "", "", "mitab1", this, resManager);
		
		}else if (tag.equals(TAG_VOTED)){
			
			gv2 = (GridView) getLayoutInflater().inflate(R.layout.fotomatch_gridview_layout, null);
			gv = gv2;
			controller.getPromotionImages(photoMatchServerUrl, promotionId, brand, username, nick, null, 1, "byVotes", "", "mitab2", this, resManager);

		}
        
        return gv;
    }

	
}
