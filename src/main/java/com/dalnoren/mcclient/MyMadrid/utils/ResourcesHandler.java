/*
 * Downloads the dorsal images listed as platform content and stages them in a downloading folder.
 * It then moves them into a downloaded folder, which getDorsalNumber and setImageDorsal read,
 * falling back to bundled "number" drawables. getDorsalNumbers requests pages one after another,
 * collecting their items in a shared list, and after the last page it needs exactly ten items. The
 * single instance holds that list and the latest task id, which cancelPendingTasks uses.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handle downloaded resources
 * 
 */
public class ResourcesHandler {

	private static ResourcesHandler instance = null;

	private static final String PATH_DOWNLOADING = "/downloading";
	private static final String PATH_DOWNLOADED = "/downloaded";

	/**
	 * Items collected across the pages of one getDorsalNumbers run; every finishing path clears
	 * them.
	 */
	private ArrayList<CompactContent> images = new ArrayList<CompactContent>();

	/**
	 * Task id of the most recent page request; each page overwrites it.
	 */
	private String taskId;

	private ResourcesHandler() {

	}

	public static ResourcesHandler getInstance() {
		if (instance == null) {
			instance = new ResourcesHandler();
		}

		return instance;
	}

	/**
	 * Reports true at once unless the platform's last dorsal date is newer than the stored one.
	 * Otherwise it requests the given page and appends its items, then requests the next page
	 * until hasMoreResults is false. Every callback is posted to the UI thread of ctx.
	 */
	public void getDorsalNumbers(final Activity ctx,
			final int page, final ServiceResponseListener<Boolean> listener) {
	
		final Date lastDateDorsal = AppConfigurationHandler.getInstance()
				.getLastDorsalDate();
		Date myDorsalDate = SettingsHandler.getLastDorsalDate(ctx);

		// Example: a platform date one hour after the stored one starts a download; equal dates
		// report true.
		if (lastDateDorsal != null && lastDateDorsal.getTime() > myDorsalDate.getTime()) {

			ServiceResponseListener<PagedCompactContent> responseListener = new ServiceResponseListener<PagedCompactContent>() {

				@Override
				public void onResponse(PagedCompactContent response) {
					
					// Image loading here is synchronous and writes files, so the work runs on a
					// new thread rather than on the thread delivering the response.
					new Thread(new Runnable() {

						@Override
						public void run() {
							if (response != null && response.getResults() != null) {
								images.addAll(response.getResults());
								if (!response.getHasMoreResults()) {
									// Exactly ten items are required; with 9 or 11, getImages is
									// not called and false is reported.
									boolean downloadedAllImages = (images.size() == 10) && getImages(ctx, images);
									if (downloadedAllImages) {
										// The stored date moves forward only when no staged
										// dorsal0 to dorsal9 file remains. After a partial move,
										// the next call still sees a newer platform date and
										// downloads again.
										moveFiles(ctx);
										final boolean moved = filesMoved(ctx);
										if (moved) {
											SettingsHandler.setLastDorsalDate(ctx, lastDateDorsal);
										}
										images.clear();
										ctx.runOnUiThread(new Runnable() {
											
											@Override
											public void run() {
												listener.onResponse(moved);
											}
										});
									} else {
										images.clear();
										ctx.runOnUiThread(new Runnable() {
											
											@Override
											public void run() {
												listener.onResponse(false);
											}
										});
									}
								} else {
									// The next page is requested from the worker thread, and
									// images keeps growing with each page.
									getDorsalNumbers(ctx, page + 1, listener);
								}
							} else {
								images.clear();
								ctx.runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										listener.onResponse(false);
									}
								});
							}

						}
					}).start();
				}

				@Override
				public void onError(DigitalPlatformClientException exception) {
					// Errors clear the collected items so the next run starts empty.
					images.clear();
					ctx.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							listener.onError(exception);							
						}
					});
					
				}
			};

			taskId = DigitalPlatformClient
					.getInstance()
					.getContentsHandler()
					.getContentItemsByType(
							ctx,
							AppConfigurationHandler.getInstance()
									.getDorsalNumberContentType(), "en-us", page,
							responseListener, false);
		} else {
			ctx.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					listener.onResponse(true);
				}
			});
			
		}
	}

	/**
	 * Returns false at the first item lacking an asset URL or hashtag, without checking the rest,
	 * or after any failed download or save. A staged file newer than the platform's last dorsal
	 * date is reused, so items saved in an earlier failed run are not fetched again.
	 */
	private boolean getImages(Context ctx, List<CompactContent> images) {
		boolean downloadedAllImages = true;
		for (CompactContent compactContent : images) {
			if (compactContent.getAsset() != null
					&& compactContent.getAsset().getAssetUrl() != null
					&& compactContent.getHashTag() != null) {

				File tmpFile = new File(ctx.getFilesDir() + PATH_DOWNLOADING,
						"dorsal"
								+ compactContent.getHashTag());

				if (!tmpFile.exists()
						|| (tmpFile.lastModified() < AppConfigurationHandler
								.getInstance().getLastDorsalDate().getTime())) {
					Bitmap bitmap = ImagesHandler.INSTANCE.loadImageSync(ctx,
							compactContent.getAsset().getAssetUrl());

					if (bitmap == null
							|| !saveImage(
									ctx,
									bitmap,
									"dorsal"
											+ compactContent.getHashTag())) {
						downloadedAllImages = false;
					}
				}
			} else {
				downloadedAllImages = false;
				break;
			}
		}
		return downloadedAllImages;
	}

	/**
	 * Writes the bitmap as PNG into the downloading folder, creating the folder if needed, and
	 * returns false on an I/O error; PNG is lossless, so the quality value has no effect.
	 */
	private boolean saveImage(Context context, Bitmap b, String imageName) {
		File file = new File(context.getFilesDir() + PATH_DOWNLOADING,
				imageName);

		try {
			File storageDir = new File(context.getFilesDir()
					+ PATH_DOWNLOADING);
			if (!storageDir.exists()) {
				storageDir.mkdirs();
			}
			FileOutputStream fOut = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	

	/**
	 * Prefers a downloaded file and otherwise looks up a drawable named number plus the value; for
	 * example, "7" reads dorsal7, or else number7.
	 */
	public Bitmap getDorsalNumber(Context context,
			String dorsalNumber) {

		Bitmap drawable;
		File file = new File(context.getFilesDir() + PATH_DOWNLOADED,
				"dorsal" + dorsalNumber);

		if (file.exists() && file.canRead()) {

			drawable = BitmapFactory.decodeFile(file.getPath());

		} else {
			int drawableResourceId = context.getResources().getIdentifier(
					"number" + dorsalNumber, "drawable",
					context.getPackageName());
			drawable = BitmapFactory.decodeResource(context.getResources(),
					drawableResourceId);
		}

		return drawable;
	}

	/**
	 * Same lookup as getDorsalNumber, applied straight to the view; a null view is ignored.
	 */
	public void setImageDorsal(Context ctx, String dorsalNumber, ImageView img) {
		if (img != null) {
			File file = new File(ctx.getFilesDir() + PATH_DOWNLOADED,
					"dorsal" + dorsalNumber);

			if (file.exists() && file.canRead()) {
	
				img.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
	
			} else {
				int drawableResourceId = ctx.getResources().getIdentifier(
						"number" + dorsalNumber, "drawable",
						ctx.getPackageName());

				img.setImageBitmap(BitmapFactory.decodeResource(
						ctx.getResources(), drawableResourceId));
			}
		}
	}

	/**
	 * Moves only the names dorsal0 to dorsal9; a name with no staged file fails inside moveFile
	 * and is skipped.
	 */
	private void moveFiles(Context ctx) {

		for (int i = 0; i < 10; i++) {
			moveFile(ctx.getFilesDir() + PATH_DOWNLOADING, "/dorsal" + i, ctx
					.getFilesDir() + PATH_DOWNLOADED);
		}
	}

	/**
	 * Returns true when no dorsal file is left in the downloading folder
	 */
	private boolean filesMoved(Context ctx) {
		for (int i = 0; i < 10; i++) {
			if (new File(ctx.getFilesDir() + PATH_DOWNLOADING, "dorsal" + i).exists()) {
				return false;
			}
		}
		return true;
	}

	public void cancelPendingTasks() {
		ServiceHandler.cancelTask(taskId);
	}

	/**
	 * Copies in 1024-byte chunks and deletes the source only after the copy; any exception, such
	 * as a missing source, is printed and leaves the source in place.
	 */
	private void moveFile(String inputPath, String inputFile, String outputPath) {

		InputStream in = null;
		OutputStream out = null;
		try {

			// create output directory if it doesn't exist
			File dir = new File(outputPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			in = new FileInputStream(inputPath + inputFile);
			out = new FileOutputStream(outputPath + inputFile);

			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}

			in.close();
			out.flush();
			out.close();

			// delete the original file
			new File(inputPath + inputFile).delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
