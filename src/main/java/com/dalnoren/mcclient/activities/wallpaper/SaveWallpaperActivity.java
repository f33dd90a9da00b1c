/*
 * Hosts a SaveWallpaperFragment for one wallpaper chosen by list position. generateConcreteContent
 * reads the index from the launching intent, looks the bean up in the WallpaperController
 * singleton's list, and hands it to the fragment before adding the fragment to a full-size
 * container. If that list is null, the activity finishes and starts the home activity whose class
 * name comes from resources. Data messages are passed straight to the fragment, which handles the
 * purchase and the save.
 */
package com.dalnoren.mcclient.activities.wallpaper;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperBean;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperController;

import java.util.List;

public class SaveWallpaperActivity extends CommonAbstractActivity {

	public static final String WALLPAPER_INDEX_INTENT_PARAM = "index";
	private SaveWallpaperFragment fragment;

	@Override
	protected View generateConcreteContent() {
		LinearLayout contentLayout = new LinearLayout(this);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The fragment transaction below attaches by this container id, so the id is set before
		// the commit; this screen uses 101, while the gallery and welcome screens use 100.
		int id = 101;
		contentLayout.setId(id);
		fragment = new SaveWallpaperFragment();
		// A missing extra falls back to position 0, the first wallpaper in the controller's list.
		int index = getIntent().getIntExtra(WALLPAPER_INDEX_INTENT_PARAM, 0);
		List<WallpaperBean> wallpapers =  WallpaperController.getInstance().getWallpapers();
		if (wallpapers != null){
			Log.i("SaveWallpaperActivity", "Wallpapers size is :" + wallpapers.size());
			WallpaperBean walllpaper = wallpapers.get(index);
			fragment.setWallpaper(walllpaper);
			getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
		}else {
			Log.i("SaveWallpaperActivity", "Wallpapers list is null. Application process was killed.");
			// The screen is finished before the home launch so it does not stay under the home
			// screen; the empty container is still returned at the end.
			finish();
			try {
				// taking home activity class name from configuration
				String clazz = getResources().getString(R.id.homeActivityClass);

				// Getting the class
				Class<?> activityClass = Class.forName(clazz);

				Intent intent = new Intent(this, activityClass);
				// CLEAR_TOP clears the activities that are above the launched activity on the stack
				// SINGLE_TOP reuses the launched activity if it is already on top of the stack
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Launching
				startActivity(intent);
			} catch (Exception e) {
				// Any failure while resolving or starting the home class, such as an unknown name
				// passed to Class.forName, is logged and shown as a toast; the activity is already
				// finishing in either case.
				Log.e(getClass().getName(), "Error getting the home screen class", e);
				Toast.makeText(this, "Error getting the home screen", Toast.LENGTH_SHORT).show();
			}
		}
		return contentLayout;
	}

	@Override
	protected void handleDataMessage(Message message) {
		// Forwards to the fragment created in generateConcreteContent, whichever branch ran there.
		fragment.handleDataMessage(message);
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected String getNavigationPath() {
		// These are the same strings that WallpaperGalleryActivity returns, so both screens report
		// the same download path and section.
		return "f_wallpaper/s_download";
	}

	@Override
	protected String getSectionName() {
		return "f_wallpaper/s_download";
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.wallpaper_welcome_title);
	}
}
