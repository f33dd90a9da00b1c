/*
 * Static wrappers around Glide requests that load an image from a URL into an ImageView, a custom
 * target or a blocking call. The overloads differ in optional error images, a fixed size override,
 * result listeners and two transforms that keep the aspect ratio. TransformWithWidth scales a
 * bitmap to a fixed width and TransformWithHeight to a fixed height, each computing the other side
 * from the source ratio. Some width-based loads then set the ImageView's layout params to match.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.concurrent.ExecutionException;

public class ImagesHandler {

    public static void getImage(Context c, ImageView img, String url){
        Glide.with(c)
                .load(url)
                .into(img);
    }

    public static void getImage(Context c, ImageView img, String url, Drawable error, int maxWidth, int maxHeight){
        DrawableTypeRequest<String> drawableTypeRequest = Glide
                .with(c)
                .load(url);

        // The override applies only when both bounds are positive; if either is zero or negative,
        // Glide's default sizing is kept.
        if(maxWidth > 0 && maxHeight > 0){
            drawableTypeRequest.override(maxWidth, maxHeight);
        }

        drawableTypeRequest.error(error)
                .into(img);
    }

    /**
     * Same as the Drawable variant, but takes the error image as a resource id.
     */
    public static void getImage(Context c, ImageView img, String url, int error, int maxWidth, int maxHeight){
        DrawableTypeRequest<String> drawableTypeRequest = Glide
                .with(c)
                .load(url);

        if(maxWidth > 0 && maxHeight > 0){
            drawableTypeRequest.override(maxWidth, maxHeight);
        }

        drawableTypeRequest.error(error)
                        .into(img);
    }

    public static void getImage(Context c, ImageView img, String url, int maxWidth, int maxHeight){
        DrawableTypeRequest<String> drawableTypeRequest = Glide
                .with(c)
                .load(url);

        if(maxWidth > 0 && maxHeight > 0){
            drawableTypeRequest.override(maxWidth, maxHeight);
        }

        drawableTypeRequest.into(img);
    }

    /**
     * Loads at Glide's default size and shows the given resource if the load fails.
     */
    public static void getImageWithError(Context c, ImageView img, String url, @DrawableRes int error){
        Glide.with(c)
                .load(url)
                .error(error)
                .into(img);
    }

    public static void getImage(final Context c, final ImageView img, String url, final int maxWidth){
        // The transform scales the decoded bitmap to exactly maxWidth wide, keeping its
        // proportions.
        TransformWithWidth transform = new TransformWithWidth(c, maxWidth);
        Glide.with(c)
                .load(url)
                .asBitmap()
                .transform(transform)
                .into(new ViewTarget<ImageView, Bitmap>(img) {
                    // Overriding onResourceReady replaces the target's default handling, so this
                    // method must set the bitmap on the view itself.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                        int imageWidth = bitmap.getWidth();
                        int imageHeight = bitmap.getHeight();
                        // The bitmap already comes from the transform at maxWidth wide, so this
                        // recomputes its own height. For example, a 300x200 bitmap with maxWidth
                        // 300 gives 300*200/300 = 200. The view's layout params take this size
                        // before the bitmap is set.
                        int newHeight = (int)(maxWidth * imageHeight / imageWidth);
                        view.getLayoutParams().height = newHeight;
                        view.getLayoutParams().width = maxWidth;
                        img.setImageBitmap(bitmap);
                    }
                });
    }

    public static void getImage(Context c, ImageView img, String url, RequestListener<String, Bitmap> listener){
        // asBitmap makes the listener receive a Bitmap rather than a Drawable.
        Glide.with(c)
                .load(url)
                .asBitmap()
                .listener(listener)
                .into(img);
    }

    public static void getImage(Context c, ImageView img, String url, RequestListener<String, Bitmap> listener, int error){
        Glide.with(c)
                .load(url)
                .asBitmap()
                .error(error)
                .listener(listener)
                .into(img);
    }

    /**
     * Combines width scaling, an error resource and a listener, while the ImageView itself is
     * handled by Glide's normal target.
     */
    public static void getImage(Context c, ImageView img, String url, int maxWidth, RequestListener<String, Bitmap> listener, int error){
        TransformWithWidth transform = new TransformWithWidth(c, maxWidth);
        Glide.with(c)
                .load(url)
                .asBitmap()
                .transform(transform)
                .error(error)
                .listener(listener)
                .into(img);
    }

    public static void getImage(Context c, String url, RequestListener<String, Bitmap> listener){
        Glide.with(c)
                .load(url)
                .asBitmap()
                .listener(listener);
    }

    public static void getImage(final Context c, final ImageView img, String url, final int maxWidth, RequestListener<String, Bitmap> listener){
        TransformWithWidth transform = new TransformWithWidth(c, maxWidth);
        Glide.with(c)
                .load(url)
                .asBitmap()
                .transform(transform)
                .listener(listener)
                .into(new ViewTarget<ImageView, Bitmap>(img) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                        int imageWidth = bitmap.getWidth();
                        int imageHeight = bitmap.getHeight();
                        // Same height computation as the other width-based target: it yields the
                        // height of the already-scaled bitmap.
                        int newHeight = (int)(maxWidth * imageHeight / imageWidth);
                        view.getLayoutParams().height = newHeight;
                        view.getLayoutParams().width = maxWidth;
                        img.setImageBitmap(bitmap);
                    }
                });
    }

    public static void getImage(final Context c, final ImageView img, String url, int maxWidth, int maxHeight, RequestListener<String, Bitmap> listener){
        // Loaded as a Bitmap so that the Bitmap-typed listener can be attached.
        BitmapTypeRequest<String> drawableTypeRequest = Glide
                .with(c)
                .load(url)
                .asBitmap();

        if(maxWidth > 0 && maxHeight > 0){
            drawableTypeRequest.override(maxWidth, maxHeight);
        }

        drawableTypeRequest.listener(listener).into(img);
    }

    public static void getImage(Context c, ImageView img, String url, int maxWidth, final SimpleTarget<Bitmap> target){
        // The caller's SimpleTarget receives the bitmap already scaled to maxWidth.
        TransformWithWidth transform = new TransformWithWidth(c, maxWidth);
        Glide.with(c)
                .load(url)
                .asBitmap()
                .transform(transform)
                .into(target);
    }

    public static void getImageWithHeight(Context c, ImageView img, String url, int height){
        // Scales the image to the given height, derives the width from its ratio, and lets Glide
        // put the result in the ImageView.
        TransformWithHeight transform = new TransformWithHeight(c, height);
        Glide.with(c)
                .load(url)
                .asBitmap()
                .transform(transform)
                .into(img);
    }

    public static void getImage(Context c, ImageView img, String url, final SimpleTarget<Bitmap> target){
        Glide.with(c)
                .load(url)
                .asBitmap()
                .into(target);
    }

    /**
     * Delivers the full bitmap to the target without binding any view.
     */
    public static void getImage(Context c, String url, final SimpleTarget<Bitmap> target){
        Glide.with(c)
                .load(url)
                .asBitmap()
                .into(target);
    }

    public static Bitmap getImage(Context context, String url){
        // Returns null when the load is interrupted or fails, since both exceptions are caught.
        Bitmap bitmap = null;
        try {
            // get() blocks the calling thread until the bitmap has been decoded.
            bitmap = Glide
                    .with(context)
                    .load(url)
                    .asBitmap()
                    .into(-1,-1)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
        }

        return bitmap;
    }

    /**
     * Glide transformation that scales any bitmap to a fixed width and derives the height from the
     * source ratio.
     */
    private static class TransformWithWidth extends BitmapTransformation {

        int maxWidth;
        /**
         * Height from the most recent transform call; it stays 0 until a bitmap has been
         * transformed.
         */
        int newHeight = 0;

        public TransformWithWidth(Context context, int newWidth) {
            super(context);
            this.maxWidth =  newWidth;
        }

        @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int imageWidth = toTransform.getWidth();
            int imageHeight = toTransform.getHeight();
            // Integer arithmetic truncates: a 600x401 source with maxWidth 300 gives 300*401/600 =
            // 120300/600 = 200 (200.5 truncated).
            newHeight = (int)(maxWidth * imageHeight / imageWidth);
            Bitmap myTransformedBitmap = Bitmap.createScaledBitmap(toTransform, maxWidth, newHeight, true);
            return myTransformedBitmap;
        }

        @Override public String getId() {
            // Glide uses this id in its cache key, so including maxWidth keeps results for
            // different widths apart.
            return "com.dalnoren.mcclient.MyMadrid.utils.handlers.ImagesHandler.TransformWithWidth" + maxWidth;
        }

        public int getHeight(){
            return newHeight;
        }
    }

    /**
     * Mirror of TransformWithWidth for a fixed height; maxWidth here is the width derived in the
     * last transform, not a limit.
     */
    private static class TransformWithHeight extends BitmapTransformation {

        int maxHeight;
        int maxWidth;

        public TransformWithHeight(Context context, int newHeight) {
            super(context);
            this.maxHeight =  newHeight;
        }

        @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int imageWidth = toTransform.getWidth();
            int imageHeight = toTransform.getHeight();
            // Example: maxHeight 100 and a 400x200 source give a width of 100*400/200 = 200, so
            // the output is 200x100.
            maxWidth = (int)(maxHeight * imageWidth / imageHeight);
            Bitmap myTransformedBitmap = Bitmap.createScaledBitmap(toTransform, maxWidth, maxHeight, true);
            return myTransformedBitmap;
        }

        @Override public String getId() {
            // Only maxHeight goes into the cache id, since the width follows from it and the
            // source.
            return "com.dalnoren.mcclient.MyMadrid.utils.handlers.ImagesHandler.TransformWithHeight" + maxHeight;
        }

        /**
         * Returns the configured height, not a computed one.
         */
        public int getHeight(){
            return maxHeight;
        }
    }
}
