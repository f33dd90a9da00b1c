/*
 * Keeps a local cache of dorsal number images and refreshes it from the digital platform content
 * service when the app configuration reports a newer dorsal date than the one stored in settings.
 * getDorsalNumbers pages through content items, collecting results in the shared images list under
 * its lock. Once the last page arrives with exactly ten items, it downloads each image into a
 * downloading folder, copies dorsal0 to dorsal9 into a downloaded folder, and saves the new date
 * only if none of those ten files is left behind. getDorsalNumber and setImageDorsal read from the
 * downloaded folder and fall back to a drawable named "number" plus the number.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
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

public class PlayersDorsalsHandler {

    /**
     * Created on the first getInstance call and returned on every later call, so the image list
     * and the request handle are shared by all callers.
     */
    private static PlayersDorsalsHandler instance;

    /**
     * Collects results across pages until the last one arrives, and also serves as the lock for
     * that work. It is cleared on every final outcome, but not when another page is requested.
     */
    private ArrayList<CompactContent> images = new ArrayList<>();

    /**
     * Holds the most recent page request, so a new request or cancelPendingTasks can cancel it.
     */
    private Cancelable cancelable;

    /**
     * Both paths are appended to getFilesDir(). Images are written under downloading first and
     * copied to downloaded only after the whole set is fetched, so readers never see a
     * half-finished set.
     */
    private final static String PATH_DOWNLOADING = "/downloading";
    private final static String PATH_DOWNLOADED = "/downloaded";

    private PlayersDorsalsHandler() {

    }

    public static PlayersDorsalsHandler getInstance(){
        if(instance == null){
            instance = new PlayersDorsalsHandler();
        }
        return instance;
    }


    /**
     * Function that load the image list
     * @param ctx: current context
     * @param page: current page
     * @param listener: listene to notify when all images are ready
     */
    public void getDorsalNumbers(final Activity ctx, final int page, final ServiceResponseListener<Boolean> listener){
        // A refresh happens only when the configured date is later than the stored one. With a
        // configured date one day after the stored date, a request is sent; if the dates are equal
        // or the configured date is null, the listener simply gets true.
        final Date lastDorsalDate = AppConfigurationHandler.getInstance().getLastDorsalDate();
        final Date currentDorsalDate = SettingsHandler.getLastDorsalDate(ctx);
        if(lastDorsalDate != null && lastDorsalDate.getTime() > currentDorsalDate.getTime()) {
            if (cancelable != null) {
                cancelable.cancel();
            }
            // The locale is fixed to "en-us". The page number is passed in, so a recursive call
            // fetches the following page.
            cancelable = new MdpCancelable(DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(AppConfigurationHandler.getInstance().getDorsalNumberContentType(), "en-us", page,
                    new ServiceResponseListener<PagedCompactContent>() {

                        @Override
                        public void onResponse(final PagedCompactContent content) {
                            // Runs on a new thread because loadImageSync and the file copies
                            // block. Each result is posted back to the listener on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (images) {
                                    if (content.getResults() != null) {
                                        images.addAll(content.getResults());

                                        // While more pages exist, the next page is fetched and the
                                        // items already collected are kept.
                                        if (!content.getHasMoreResults()) {

                                            // Exactly ten items are required, matching the dorsal0
                                            // to dorsal9 files that moveFiles and filesMoved
                                            // handle. A total of 9 or 11 items reports false.
                                            if (images.size() == 10) {
                                                if (getImages(ctx, images)) {

                                                    // Move the downloaded files to their final folder
                                                    moveFiles(ctx);
                                                    // If any file is still in the downloading folder,
                                                    // the date is not saved, so the next call tries the
                                                    // refresh again. The listener receives the same
                                                    // flag.
                                                    final boolean moved = filesMoved(ctx);
                                                    if (moved) {
                                                        SettingsHandler.setLastDorsalDate(ctx, lastDorsalDate);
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
                                                images.clear();
                                                ctx.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        listener.onResponse(false);
                                                    }
                                                });
                                            }
                                        } else {
                                            // The recursive call checks the dates again and
                                            // cancels this page's handle before storing the next
                                            // one.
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
                                }
                            }).start();
                        }

                        @Override
                        public void onError(final DigitalPlatformClientException e) {

                            // Takes the same lock as the worker thread before clearing, so a
                            // partial list does not carry over to a later attempt.
                            synchronized (images) {
                                images.clear();
                            }
                            ctx.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }));
        } else {
            // No newer dorsal set exists, so the cache counts as current and the listener gets
            // true.
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResponse(true);
                }
            });
        }
    }

    /**
     * Function that loads the files needed for the dorsals
     */
    private boolean getImages(Context context, List<CompactContent> images){
        // A failed download or save marks the result false but moves on to the other items. An
        // item without an asset, URL or hashtag stops the loop at once.
        boolean result = true;

        for (CompactContent content: images){
            if(content.getAsset() != null && content.getAsset().getAssetUrl() != null && content.getHashTag() != null) {
                File file = new File(context.getFilesDir() + PATH_DOWNLOADING, "dorsal" + content.getHashTag());
                // An existing file is downloaded again only if it was modified before the
                // configured dorsal date. For example, a file written before that date is fetched
                // anew, while one written after it is kept.
                if (!file.exists() || file.lastModified() < AppConfigurationHandler.getInstance().getLastDorsalDate().getTime()) {
                    // File does not exist or is expired
                    Bitmap image = ImagesHandler.INSTANCE.loadImageSync(context, content.getAsset().getAssetUrl());
                    if (image == null || !saveImage(context, image, "dorsal" + content.getHashTag())) {
                        result = false;
                    }
                }
            } else {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Function that saves a bitmap into the storage
     * @param context current context
     * @param image image to save
     * @param name name for the file
     */
    private boolean saveImage(Context context, Bitmap image, String name){
        // Writes the bitmap as PNG into the downloading folder and creates the folder first if
        // needed. It returns false only when an IOException is thrown.
        File file = new File(context.getFilesDir() + PATH_DOWNLOADING, name);
        try{
            // If destination folder does not exists, we create it
            File folder = new File(context.getFilesDir() + PATH_DOWNLOADING);
            if(!folder.exists()){
                folder.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();
            return true;
        }catch (IOException e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Function that returns the bitmap for a dorsal number
     */
    public Bitmap getDorsalNumber(Context context, String number){
        // Prefers the downloaded file and otherwise looks up the bundled drawable "number" plus
        // the number. For example, "7" reads downloaded/dorsal7 or falls back to drawable number7.
        File file = new File(context.getFilesDir() + PATH_DOWNLOADED, "dorsal" + number);
        if(file.exists() && file.canRead()){
            return BitmapFactory.decodeFile(file.getPath());
        }else{
            int resource = context.getResources().getIdentifier("number" + number, "drawable", context.getPackageName());
            return BitmapFactory.decodeResource(context.getResources(), resource);
        }
    }

    /**
     * Function that sets the image of an imageview with a dorsal image
     */
    public void setImageDorsal(Context context, String number, ImageView imageView){
        // Does nothing for a null view. The lookup and fallback are the same as in
        // getDorsalNumber.
        if(imageView != null) {
            File file = new File(context.getFilesDir() + PATH_DOWNLOADED, "dorsal" + number);
            if (file.exists() && file.canRead()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            } else {
                int resource = context.getResources().getIdentifier("number" + number, "drawable", context.getPackageName());
                imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), resource));
            }
        }
    }

    /**
     * Function that moves the dorsal files from the downloading folder to the downloaded one
     */
    private void moveFiles(Context context){
        // The name starts with "/" because moveFile joins it directly to both folder paths. Only
        // indices 0 to 9 are moved, so a file named after any other hashtag stays in the
        // downloading folder.
        for (int i = 0; i < 10; i++){
            moveFile(context.getFilesDir() + PATH_DOWNLOADING, "/dorsal" + i, context.getFilesDir() + PATH_DOWNLOADED);
        }
    }


    /**
     * Returns true when no dorsal file is left in the downloading folder
     */
    private boolean filesMoved(Context context){
        // Checks only the source folder. A file is gone after moveFile deletes it, so true means
        // each of the ten copies either succeeded or had no source.
        for (int i = 0; i < 10; i++){
            if (new File(context.getFilesDir() + PATH_DOWNLOADING, "dorsal" + i).exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Function that cancels all the pending tasks
     */
    public void cancelPendingTasks() {
        // Cancels only the latest request. A worker thread that has already started keeps running.
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    /**
     * This function moves files between 2 different paths
     */
    private void moveFile(String inputPath, String inputFile, String outputPath) {

        // Any exception is printed and swallowed, so the caller relies on filesMoved to detect a
        // failure.
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }


            InputStream in = new FileInputStream(inputPath + inputFile);
            OutputStream out = new FileOutputStream(outputPath + inputFile);

            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            // The source is deleted only after the output is closed. A failure earlier skips the
            // delete, so the file stays in the downloading folder and filesMoved reports false.
            out.close();

            // delete the original file
            new File(inputPath + inputFile).delete();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
