package com.dalnoren.mcclient.activities.wallpaper;

import android.app.Activity;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.charging.InitiateChargingTask;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperBean;
import com.dalnoren.mcclient.adapters.wallpaper.WallpaperController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.view.GalleryAdapter;

import java.io.File;
import java.util.List;

/**
 * Shows the wallpaper catalogue in a Gallery with a row of thumbnails and lets the user buy and
 * save the selected item. onActivityCreated requests the products from WallpaperController in the
 * background, and handleDataMessage builds the adapter and thumbnails from the controller's list
 * when the products message is forwarded. The download button records the selected bean, registers
 * a charging pattern and starts InitiateChargingTask. A charging response, or a later onResume,
 * then launches the save task, which writes the image, scans it with a MediaScannerConnection and
 * opens the result. wallpaperSelected, chargingInitiated, scanPath and conn are shared between
 * these steps.
 */
public class WallpaperGalleryFragment extends BaseFragment implements MediaScannerConnection.MediaScannerConnectionClient {

	private static final String LOG_TAG = "WallpaperGalleryFragment";

	private Gallery wallpapersGallery;
	private LinearLayout thumbnailsCarrusel;

	/**
	 * The host activity, cast in onAttach.
	 */
	private OnWallpaperSelectedListener mListener;

	boolean chargingInitiated = false;

	private ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();

	/**
	 * Singleton holding the product list; the adapter, the thumbnails and the download click all
	 * read it by position.
	 */
	private WallpaperController controller = WallpaperController.getInstance();

	private CommonAbstractActivity activity = null;

	/**
	 * Captured at click time, so the save uses the wallpaper chosen when charging began even if
	 * the gallery selection moves afterwards.
	 */
	private WallpaperBean wallpaperSelected = null;

	private String scanPath;

	private MediaScannerConnection conn;
	
	/**
	 * OnWallpaperSelectedListener interface
	 */
	public interface OnWallpaperSelectedListener {
		public void onWallpaperSelected(int index);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			mListener = (OnWallpaperSelectedListener) activity;
		} catch (ClassCastException e) {
			// Rethrows with the activity's name, so a host that lacks the listener fails at attach
			// time rather than later.
			throw new ClassCastException(activity.toString() + " must implement OnWallpaperSelectedListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(getClass().getName(), "Event onCreateView");
		activity = (CommonAbstractActivity) getActivity();
		RelativeLayout contentLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.wallpaper_gallery_screen,
				null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// Setting the click listener to the download button
		wallpapersGallery = (Gallery) contentLayout.findViewById(R.id.wallpapersGallery);
		thumbnailsCarrusel = (LinearLayout) contentLayout.findViewById(R.id.thumbnailsWallpaperScroll);
		Button downloadBtn = (Button) contentLayout.findViewById(R.id.downloadButton);
		downloadBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This is the gallery position of the current selection, which thumbnails change
				// through setSelection. A missing list or a position outside it, such as -1 when
				// nothing is selected, ends the click before any charging starts.
				int selectedAdapterItem = wallpapersGallery.getSelectedItemPosition();
				List<WallpaperBean> wallpapers = controller.getWallpapers();
				if (wallpapers == null || selectedAdapterItem < 0 || selectedAdapterItem >= wallpapers.size()) {
					return;
				}
				wallpaperSelected = wallpapers.get(selectedAdapterItem);
				String productId = ChargingController.getInstance().composeChargingPattern("Wallpaper",
						2, "");
				// Registers the pattern for the same ("Wallpaper", 2, "") arguments that onResume
				// later checks with mustBuyProduct.
				ChargingController.getInstance().getChargingPatterns().add(productId);
				new InitiateChargingTask(activity, 2, "Wallpaper")
						.execute();
				chargingInitiated = true;
			}
		});
		return contentLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Launching task to get the wallpapers
		new BaseAsyncTask<Void, Void, Void>(activity) {
			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				WallpaperController.getInstance().send_getWallpaperProducts();
				return null;
			}
		}.execute();
	}

	/**
	 * Gallery is a deprecated framework widget, hence the suppression on the method that sets its
	 * adapter.
	 */
	@SuppressWarnings("deprecation")
	public void handleDataMessage(Message message) {
		switch (message.what) {
		// wallpaper image charging response
		case 130: {
			// The flag is cleared for every response code; only code 0 goes on to save
			// wallpaperSelected.
			chargingInitiated = false;
			int responseCode = message.arg1;
			if (responseCode == 0) {
				// OK, then save the image
				launchSaveImageTask();
			}
			break;
		}
		// wallpaper products response
		case 1011: {
			// got products
			List<WallpaperBean> products_ = controller.getWallpapers();
			// The adapter is built with this size and getView reads beans from the controller list
			// by position; for example, 5 products give gallery positions 0 to 4 and five
			// thumbnails in the same order.
			int imagesNumber = products_.size();
			// Adding images to the gallery and to the thumbnails panel
			wallpapersGallery.setAdapter(new WallpapersGalleryAdapter(activity, imagesNumber));
			for (int index = 0; index < imagesNumber; index++) {
				WallpaperBean product = products_.get(index);
				// The thumbnail's index matches the bean's gallery position, so tapping it selects
				// the same wallpaper.
				paintThumbNailImage(product.getThumbnailImageUrl(), index);
			}

			break;
		}
		default:
			break;
		}
	}

	/**
	 * Adds the image to the thumbnail panel
	 * 
	 * @param url
	 */
	private void paintThumbNailImage(String url, final int index) {
		// Each call appends a new ImageView to the carousel and loads its image through the
		// resources manager from the thumbnail URL.
		ImageView thumbnail = new ImageView(activity);
		resManager.setImageForSource(url, thumbnail);
		thumbnailsCarrusel.addView(thumbnail);
		thumbnail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Moves the gallery to the matching position, which is the value the download
				// button reads.
				wallpapersGallery.setSelection(index);
			}
		});
	}

	private class WallpapersGalleryAdapter extends GalleryAdapter {

		public WallpapersGalleryAdapter(Context context, int imgagesNumber) {
			super(context, imgagesNumber);
		}

		// Project specific implementation
		@Override
		public View getView(int position, View view, ViewGroup viewgroup) {
			// Each call inflates a new item view instead of reusing the view argument and sizes
			// both the frame and the image to the screen width, so one wallpaper fills the width
			// per gallery page. The preview, title and subtitle come from the bean at this
			// position.
			WallpaperBean product = controller.getWallpapers().get(position);
			int screenWidth = activity.getScreenMetrics().widthPixels;
			FrameLayout panelView;
			panelView = (FrameLayout) View.inflate(activity, R.layout.wallpaper_gallery_item, null);
			panelView.setLayoutParams(new Gallery.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

			ImageView imageView = (ImageView) panelView.findViewById(R.id.galleryImage);
			imageView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			resManager.setImageForSource(product.getPreviewImageUrl(), imageView);

			// Title
			TextView title = (TextView) panelView.findViewById(R.id.wallpaperTitle);
			title.setText(product.getTitle());

			TextView subTitle = (TextView) panelView.findViewById(R.id.wallpaperSubTitle);
			subTitle.setText(product.getSubtitle());

			return panelView;
		}
	}

	/**
	 * Launch the save image task
	 */
	private void launchSaveImageTask() {
		// Need to save the image, so launch an asynctask
		new BaseAsyncTask<Void, Void, Void>(activity) {

			@Override
			protected int getProgressResource() {
				return R.string.c_load_data_progress_title;
			}

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				// Uses wallpaperSelected from the last accepted download click; the saved file's
				// path is kept for the scanner callback that startScan sets up.
				File file = ImageUtils.saveImageToPublicFile(wallpaperSelected.getWallpaperImageUrl(),
						ImageUtils.getPublicDirectoryNameForImages(activity), 2);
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
	public void onResume() {
		super.onResume();

		if (chargingInitiated) {
			// Uses the same arguments as the pattern composed on click. Once no purchase is
			// required, the save runs and the flag is cleared so a later resume does not save
			// again.
			boolean chargingRequired = ChargingController.getInstance().mustBuyProduct("Wallpaper",
					2, "");
			if (!chargingRequired) {
				// Charging required not more charging
				Log.i(LOG_TAG, "1 wallpaper picture has just been purchased , so save the image");
				launchSaveImageTask();
				chargingInitiated = false;
			}
		}
	}
	
	
	/**
	 * Scans the saved image once the media scanner is connected
	 */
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
			// A null uri means the scan produced no content entry, so no viewer opens; the finally
			// block still disconnects and clears conn.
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
		// A connection left from an earlier save is disconnected before a new one is made;
		// connect() leads to onMediaScannerConnected, which scans scanPath.
		if (conn != null) {
			conn.disconnect();
		}
		conn = new MediaScannerConnection(activity, this);
		conn.connect();
	}

}
