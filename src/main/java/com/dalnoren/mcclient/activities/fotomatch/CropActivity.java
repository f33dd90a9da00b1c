/*
 * Shows the image whose Uri arrives as the "path" parcelable extra, in a CropView built in code
 * rather than inflated from a layout. The screen returns null for both the header section name and
 * the navigation path.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.view.CropView;

/**
 * Shows the image passed as "path" in a crop view
 *
 */
public class CropActivity extends CommonAbstractActivity {

	
	@Override
	protected String getSectionNameForHeader() {
		return null;
	}

	@Override
	protected View generateConcreteContent() {

		CropView myCropView = new CropView(this);

		Uri imageUri = (Uri) getIntent().getExtras().getParcelable("path");
		
		BitmapDrawable bitmapDrawable = (BitmapDrawable) BitmapDrawable
				.createFromPath(imageUri.getPath());

		myCropView.setImageURI(imageUri);

		return myCropView;
	}

	@Override
	protected String getNavigationPath() {
		return null;
	}

}
