/*
 * Saves images to external storage: bitmaps, raw resources fetched through the resource manager,
 * and avatar bytes, under a directory named after the brand or chosen by the caller. Other helpers
 * insert bitmaps into the system media store and turn bitmaps into PNG or JPEG bytes.
 * getOutputMediaFile creates the target directory and the timestamped names that the generic save
 * methods write to.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.persistence.PersistenceStorageMissingException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

	private static final String LOG_TAG = "ImageUtils";
	public static final int MEDIA_TYPE_IMAGE_PNG = 1;
	public static final int MEDIA_TYPE_IMAGE_JPEG = 2;
	public static final int MEDIA_TYPE_VIDEO = 3;
	public static final int AVATAR = 4;
	public static final String IMG_DIM_SEP = "#";
	public static final String IMG_WIDTH_PROP = "w";
	public static final String IMG_HEIGHT_PROP = "h";

	/**
	 * Uses the brand string up to its first '/', e.g. "acme/sports" gives "acme"; a brand without
	 * '/' is used whole.
	 */
	public static String getPublicDirectoryNameForImages(Context context){
		return context.getResources().getString(R.string.net_conf_brand).split("/")[0];
	}
	
	/**
	 * A null bitmap is only logged and yields null; otherwise the file is written as JPEG at
	 * quality 100, and a false from compress becomes an IOException that is logged and rethrown.
	 */
	public static File saveBitmapToPublicFile(Bitmap bitmap, String directoryFileName) throws IOException{
		File pictureFile = null;
		if(bitmap == null){
			Log.e(LOG_TAG, "Null image can't be saved");
		} else {
			pictureFile = getOutputMediaFile(directoryFileName, MEDIA_TYPE_IMAGE_JPEG);
			try { 
		        FileOutputStream ostream = new FileOutputStream(pictureFile); 
		        try {
		        	if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)) {
		        		throw new IOException("failed to save image");
		        	}
		        } finally {
		        	ostream.close(); 
		        }
		        Log.i(LOG_TAG, "Image  has been saved in "+pictureFile.getAbsolutePath());
		    } catch (Exception e) { 
		      Log.e(LOG_TAG, "failed to save image", e); 
		      throw e;
		    } 
		}
		return pictureFile;
	}
	
	/**
	 * Copies the raw resource for url into a new timestamped file in 2048-byte chunks, closing the
	 * input before the output.
	 */
	public static File saveImageToPublicFile(String url, String directoryFileName, int mediaType) throws IOException{
		DownloadBean dwData = ResourcesManagerFactory.getResourcesManager().getRawResource(url);
        File file = getOutputMediaFile(directoryFileName, mediaType);

        OutputStream outStream = new FileOutputStream(file);

        byte[] buf = new byte[2048];
        int readed;
        long totalReaded = 0;

        try {
            InputStream in = dwData.getInputStream();

            try {
                while ((readed = in.read(buf)) != -1) {
                    totalReaded += readed;
                    outStream.write(buf, 0, readed);
                }
            } finally {
                in.close();
            }
        } finally {
            // If closing the output fails, a flush is tried and its own failure only logged, then
            // the close exception is rethrown.
            try {
                outStream.close();
            } catch (IOException ex) {
                try {
                    outStream.flush();
                } catch (IOException ex2) {
                	Log.e(LOG_TAG, "Error saving image: "+ex2);
                }
                throw ex;
            }
        }

		return file;
	}

	private static File getOutputMediaFile(String directoryFileName, int type) throws PersistenceStorageMissingException {
    	
        // The directory is created under the external storage root when missing; if that fails,
        // PersistenceStorageMissingException is thrown.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), directoryFileName);
        
        if (!mediaStorageDir.exists()) {
            if (! mediaStorageDir.mkdirs()){
                Log.d(LOG_TAG, "failed to create directory");
                throw new PersistenceStorageMissingException();
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE_JPEG){
        	mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
		} else if (type == MEDIA_TYPE_IMAGE_PNG) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".png");
		} else if (type == MEDIA_TYPE_VIDEO) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_"+ timeStamp + ".mp4");
		} else {
			// Any other type, including AVATAR, yields null.
			mediaFile =null;
		}
        return mediaFile;
    }
	
	@Deprecated
	public static  Uri  getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Inserts the bitmap into the media store under the title "profile_image" and returns the
		// content URI it reports.
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "profile_image", null);
		// A failed insert gives no path; callers then get an empty uri, which they take as no image
		return path != null ? Uri.parse(path) : Uri.EMPTY;
	}
	
	public static  Uri  getImageUri(Context inContext, Bitmap inImage, String imageName) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Same as the deprecated variant, but with a title chosen by the caller.
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, imageName, null);
		// A failed insert gives no path; callers then get an empty uri, which they take as no image
		return path != null ? Uri.parse(path) : Uri.EMPTY;
    }

    public static byte[] bitmapToByteArray(Bitmap bmp){
    	ByteArrayOutputStream stream = new ByteArrayOutputStream();
    	// PNG is lossless, so compress ignores the quality of 25.
    	bmp.compress(Bitmap.CompressFormat.PNG, 25, stream);
    	byte[] byteArray = stream.toByteArray();
    	return byteArray;
    }
    
    //same method but with different compress method
    public static byte[] bitmapToByteArrayJPG(Bitmap bmp){
    	ByteArrayOutputStream stream = new ByteArrayOutputStream();
    	bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    	byte[] byteArray = stream.toByteArray();
    	return byteArray;
    }
    
    public static Uri saveProfileAvatarImage(byte[] imageData, Context context) throws PersistenceStorageMissingException{
    	// A failure to create the directory is only logged here; the write below then fails and
    	// reports it.
    	File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + getPublicDirectoryNameForImages(context));
    	
    	if (!mediaStorageDir.exists()) {
            if (! mediaStorageDir.mkdirs()){
                Log.d(LOG_TAG, "failed to create directory");
            }
        }
    	
    	File photo = new File(Environment.getExternalStorageDirectory()
    							+ File.separator + getPublicDirectoryNameForImages(context), "profile_image.jpg");

		// Any earlier avatar is deleted first, so each call leaves a single profile_image.jpg with
		// the new bytes.
		if (photo.exists()) {
			photo.delete();
		}
		
		try{
			FileOutputStream fos = new FileOutputStream(photo.getPath());
			try {
				fos.write(imageData);
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			// Write failures are logged and rethrown as PersistenceStorageMissingException.
			Log.e("PictureDemo", "Exception in photoCallback", e);
			throw new PersistenceStorageMissingException();
		}

		return Uri.parse("file://" + photo.getAbsolutePath());
    }
    
	/**
	 * Asks the resource manager for the resource and returns a File at the path where it keeps it;
	 * no file is copied.
	 */
	public static File getCachedImageFile(String url) throws IOException {
		DownloadBean dwData = ResourcesManagerFactory.getResourcesManager().getRawResource(url);

		File imageFile = new File(dwData.getAbsoluteFilePath());
		
		return imageFile;
	}
}
