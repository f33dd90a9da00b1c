/*
 * Keeps the stadium video SDK running while this screen exists: it starts the SDK when its content
 * is built and stops it on destroy. It also gives its base class the header title and navigation
 * path.
 */
package com.dalnoren.mcclient.activities.stadiumvision;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;

public class StadiumVisionHomeActivity  extends CommonAbstractActivity {

    @Override
    protected View generateConcreteContent() {
        // The window feature must be requested before any content is set. The activity itself
        // becomes the handler's context, which the handler casts to Activity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        StadiumVisionHandler.startSDK(this);

        LayoutInflater inflater = this.getLayoutInflater();
        View mainScreen = inflater.inflate(R.layout.activity_stadium_vision_home, null);

        return mainScreen;
    }

    @Override
    public void onDestroy() {
        // Stopping before super.onDestroy releases this screen's hold while it is still valid.
        StadiumVisionHandler.stopSDK(this);
        super.onDestroy();
    }
    
    public static final String VISION_STADIUM = "Stadium TV";
    public static final String VISION_STADIUM_NAVIGATION = "f_stadiumVision/s_main";

	@Override
	protected String getSectionNameForHeader() {
		return VISION_STADIUM;
	}
	
	@Override
	protected String getNavigationPath(){
		return StadiumVisionHomeActivity.VISION_STADIUM_NAVIGATION;
	}

    
}
