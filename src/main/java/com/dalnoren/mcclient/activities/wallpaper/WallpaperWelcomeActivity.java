/*
 * Hosts WallpaperWelcomeFragment in a LinearLayout and forwards data messages to it. Unlike the
 * gallery and save screens, it returns a ControllerTuple pairing the WallpaperController singleton
 * with allHandlerFilter. It reports the welcome navigation path and section rather than the
 * download ones.
 */
package com.dalnoren.mcclient.activities.wallpaper;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperController;

public class WallpaperWelcomeActivity extends CommonAbstractActivity{

	private static final String LOG_TAG = "WallpaperWelcomeActivity";
	
	private WallpaperWelcomeFragment fragment;
	
	
    @Override
    protected View generateConcreteContent(){
    	LinearLayout contentLayout = new LinearLayout(this);
    	// Uses the same container id as the gallery screen; the fragment transaction below
    	// attaches by it.
    	int id = 100;

    	contentLayout.setId(id);
        fragment = new WallpaperWelcomeFragment();
        
        
        
        getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
        return contentLayout;
    }

    @Override
    protected void handleDataMessage(Message message) {
        fragment.handleDataMessage(message);
    }

    @Override
    protected ControllerTuple[] getControllers() {
        // Among these activities, this is the only one that returns a tuple; the gallery and save
        // screens return null from getControllers.
        return new ControllerTuple[]{
                new ControllerTuple(WallpaperController.getInstance(), allHandlerFilter),
        };
    }

    @Override
    protected String getNavigationPath() {
    	// The path and the section name are the same welcome string, while the header title is
    	// shared with the download screens.
    	return "f_wallpaper/s_welcome";
    }

    @Override
    protected String getSectionName() {
    	return "f_wallpaper/s_welcome";

    }

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.wallpaper_welcome_title);
	}
    
}
