/*
 * Lets the user pay for and save the single wallpaper passed in through setWallpaper. The download
 * button registers a charging pattern and starts InitiateChargingTask. The save then starts from a
 * charging response forwarded by the activity, or from onResume once ChargingController no longer
 * requires a purchase; chargingInitiated marks that a request is still outstanding. Saving runs in
 * a background task that writes the image to the public image directory named by ImageUtils and
 * then hands the file to a MediaScannerConnection. scanPath and conn carry state across the
 * scanner callbacks, and a completed scan opens the file in a viewer.
 */
package com.dalnoren.mcclient.activities.wallpaper;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.charging.InitiateChargingTask;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperBean;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ImageUtils;

import java.io.File;

public class SaveWallpaperFragment extends BaseFragment implements MediaScannerConnection.MediaScannerConnectionClient {


    private static final String LOG_TAG = "WallpaperWelcomeFragment";


    /**
     * Set on each download click and cleared when a save is launched or any charging response
     * arrives; onResume checks the purchase state only while this is true.
     */
    boolean chargingInitiated = false;

    private CommonAbstractActivity activity = null;

    private ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

    /**
     * Set by SaveWallpaperActivity before the fragment is added; onCreateView paints it only when
     * it is non-null, but the save task reads it unconditionally.
     */
    private WallpaperBean walllpaper = null;

	/**
	 * Absolute path of the file written by the latest save task, read later by
	 * onMediaScannerConnected.
	 */
	private String scanPath;

	/**
	 * Current scanner connection: startScan replaces it, and onScanCompleted disconnects and
	 * clears it.
	 */
	private MediaScannerConnection conn;

	public void setWallpaper(WallpaperBean walllpaper) {
		this.walllpaper = walllpaper;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (CommonAbstractActivity) getActivity();
        LinearLayout contentLayout = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.wallpaper_show_product_screen, null);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        //Painting image
        ImageView wallpaperImage = (ImageView)contentLayout.findViewById(R.id.wallpaperImage);

        if (walllpaper != null){
			resManager.setImageForSource(walllpaper.getWallpaperImageUrl(), wallpaperImage);
        }
        
        
        //The view is ready, so create the button handler

		Button downloadBtn = (Button) contentLayout.findViewById(R.id.downloadButton1);
		downloadBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Registers the pattern built from the same ("Wallpaper", 2, "") arguments that
				// onResume later passes to mustBuyProduct, before the charging task starts.
				String productId = ChargingController.getInstance().composeChargingPattern("Wallpaper",
						2, "");
				ChargingController.getInstance().getChargingPatterns().add(productId);
				new InitiateChargingTask(activity, 2, "Wallpaper").execute();
				chargingInitiated = true;
			}
		});
		return contentLayout;
    }

    @Override
    public void onResume(){
        super.onResume();
        if (chargingInitiated){
        	// After returning from the charging flow, the purchase state is checked with the
        	// arguments used when charging began. False means the wallpaper is paid for, so the
        	// save runs and the flag is cleared so later resumes do not save again.
        	boolean chargingRequired = ChargingController.getInstance().mustBuyProduct("Wallpaper",  2, "");
        	if (!chargingRequired){
        		//Charging required not more charging
        		Log.i(LOG_TAG, "1 wallpaper picture has just been purchased , so save the image");
				launchSaveImageTask();
				
        		chargingInitiated = false;
        	}
        }
    }

    
	public void handleDataMessage(Message message) {
		
		switch (message.what) {
		// wallpaper image charging response
		case 130: {
			// The flag is cleared for every response code, so after a non-zero code onResume no
			// longer checks the purchase state; only code 0 leads to a save.
			chargingInitiated = false;
			int responseCode = message.arg1;
			if (responseCode == 0){
				// OK, then save the image
				launchSaveImageTask();
			}
			break;
		}
		default:
			break;
		}
	}


	/**
	 * Launch the save image task
	 */
	private void launchSaveImageTask() {
		//Need to save the image, so launch an asynctask
		new BaseAsyncTask<Void, Void, Void>(activity) {

			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				// Runs on the task's background thread: the image at the wallpaper URL is written
				// out and the returned file's path is kept for the scanner, which startScan
				// connects next.
				File file = ImageUtils.saveImageToPublicFile(walllpaper.getWallpaperImageUrl(), ImageUtils.getPublicDirectoryNameForImages(activity), 2);
				scanPath = file.getAbsolutePath();
				Log.d("SCAN PATH", "Scan Path "+ scanPath);
				startScan();
				return null;
			}


			@Override
			protected void onPostExecute2(Void result) {
			}
		}.execute();
	}
	
	@Override
	public void onMediaScannerConnected() {
		Log.d("onMediaScannerConnected", "success" + conn);
		
		// Scans the path stored by the latest save task, using the wildcard FILE_TYPE.
		conn.scanFile(scanPath, FILE_TYPE);
	}
	
	private static final String FILE_TYPE = "*/*";
	
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		try {
			Log.d("onScanCompleted", uri + "success" + conn);
			// A null uri means the scan produced no content entry, so no viewer is opened; the
			// finally block still releases the connection.
			if (uri != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(uri);
				startActivity(intent);
			}
		} finally {
			conn.disconnect();
			conn = null;
		}
	}
	
	private void startScan() {
		Log.d("Connected", "success" + conn);
		// A connection left from an earlier save is disconnected before a new one is made, so at
		// most one is held; connect() leads to the onMediaScannerConnected callback.
		if (conn != null) {
			conn.disconnect();
		}
		conn = new MediaScannerConnection(activity, this);
		conn.connect();
	}

}
