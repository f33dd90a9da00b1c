/*
 * Hosts WallpaperGalleryFragment in a plain LinearLayout and forwards every data message to it. As
 * the fragment's OnWallpaperSelectedListener, it opens SaveWallpaperActivity for the chosen list
 * position.
 */
package com.dalnoren.mcclient.activities.wallpaper;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;

public class WallpaperGalleryActivity extends CommonAbstractActivity implements WallpaperGalleryFragment.OnWallpaperSelectedListener{

	private WallpaperGalleryFragment fragment;

    @Override
    protected void handleDataMessage(Message message) {
        fragment.handleDataMessage(message);
    }

    @Override
    protected View generateConcreteContent() {
        LinearLayout contentLayout = new LinearLayout(this);
        // The fragment transaction attaches by this id; unlike SaveWallpaperActivity, no layout
        // params are set on this container.
        int id = 100;
        contentLayout.setId(id);
        fragment = new WallpaperGalleryFragment();
        getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
        
        return contentLayout;
    }    

    @Override
    protected ControllerTuple[] getControllers() {
        // Returns null, whereas WallpaperWelcomeActivity returns a tuple for WallpaperController.
        return null;
    }

    @Override
    protected String getNavigationPath() {
        return "f_wallpaper/s_download";
    }

    @Override
    protected String getSectionName() {
        return "f_wallpaper/s_download";
    }
    
	@Override
	public void onWallpaperSelected(int index) {
		//Launch detail activity
		Intent myIntent = new Intent(this, SaveWallpaperActivity.class);	   
		// The index must be a position in WallpaperController's list, because
		// SaveWallpaperActivity looks the bean up there by this value.
		myIntent.putExtra(SaveWallpaperActivity.WALLPAPER_INDEX_INTENT_PARAM, index);
		startActivity(myIntent);
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.wallpaper_welcome_title);
	}
}
