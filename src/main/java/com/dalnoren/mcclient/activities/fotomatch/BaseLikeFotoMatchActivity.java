/*
 * Lists the pictures the user has voted for in the current promotion, with buttons to the main,
 * search and user screens that each forward the promotion id and close this screen. The images are
 * requested page 1 at a time with the "votedByUser" filter. A camera result is turned into an
 * image URI and handed to the preview screen.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.util.ImageUtils;

public class BaseLikeFotoMatchActivity extends FotoMatchAbstractActivity {
	
	View view;
	int promotionId;
	
	@Override
	protected String getSectionNameForHeader() {
		return "f_fotomatch/s_voted_pictures";
	}

	@Override
	public View generateFotoMatchConcreteContent() {
		
		view = getLayoutInflater().inflate(
				R.layout.fotomatch_like_layout, null);
		
		
				
		// Falls back to -1 when the extra is absent; unlike the main screen, it is not replaced
		// from preferences.
		promotionId = intent.getIntExtra("promotionId", -1);
		
		// This local instance, not the fotomatchController field, issues the image request below.
		FotoMatchController fotomatchController = new FotoMatchController();
		
	    ImageView listView = (ImageView) view.findViewById(R.id.listButton);
	    ImageView searchView = (ImageView) view.findViewById(R.id.searchButton);
	    ImageView userView = (ImageView) view.findViewById(R.id.userButton);
	    
	    listView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			Intent i = new Intent(BaseLikeFotoMatchActivity.this, BaseMainFotoMatchActivity.class);
	    	i.putExtra("promotionId", promotionId );
	    	
	    	startActivity(i);
			finish();
			}
		});
	    
	    searchView.setOnClickListener(new View.OnClickListener() {
	
	    	@Override
	    	public void onClick(View arg0) {

			Intent i = new Intent(BaseLikeFotoMatchActivity.this, BaseSearchFotoMatchActivity.class);
	    	i.putExtra("promotionId", promotionId );
	    	startActivity(i);
			finish();
	    	}
	    });
	    
	    
	    userView.setOnClickListener(new View.OnClickListener() {
	
	    	@Override
	    	public void onClick(View arg0) {
			
	    	Intent i = new Intent(BaseLikeFotoMatchActivity.this, BaseUserFotoMatchActivity.class);
	    	i.putExtra("promotionId", promotionId );
		    	
		    startActivity(i);
			finish();
	    	}
	    });
		
		// Page 1, filter "votedByUser" and an empty tab tag, with this activity and resManager
		// passed through to the controller.
		fotomatchController.getPromotionImages(photoMatchServerUrl, promotionId, brand, username, nick,
				null, 1, "votedByUser", "", "", this, resManager);
		return view;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with RESULT_OK is handled; the bitmap is read from the "data" extra,
		// saved to get a URI and passed on with the promotion id.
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
}
