/*
 * Supplies gallery items, one image per player of the given sport, read from ClubController by
 * position. Each drawable is kept under a soft reference for its position, so its memory can be
 * reclaimed and the image later reloaded. On a miss the image comes from the resource manager's
 * cache when present; otherwise the view is handed to the manager to fill. Items take the width
 * and height given to the constructor, or else a square size from a dimension resource.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.club.PlayerVO;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Adapter class for the Gallery view.
 */
public class PlayersGalleryImageAdapter extends GalleryAdapter {

	/**
	 * Cached player images.
	 */
    private SoftReference<Drawable> images[];

    /**
     * -1 means not set; a custom size is used only when both width and height are set.
     */
    private int widthImage = -1;
    private int heightImage = -1;
    
    private String sport;
    
    /**
     * 0 means no background colour is applied to the item views.
     */
    private int bgColorImage = 0;
    
    /**
     * Constructor.
     * 
     * @param context Context.
     */
    public PlayersGalleryImageAdapter(final Context context, final int imagesNumber, String sport) {
    	
        super(context, imagesNumber);
        
        this.sport = sport;
        
        // One slot per position, so every position passed to getView must be below imagesNumber.
        images = new SoftReference[imagesNumber];
        
    }
    
    public PlayersGalleryImageAdapter(final Context context, final int imagesNumber, String sport, int widthImage, int heightImage, int bgColorImage) {
    	
        super(context, imagesNumber);
        
        this.sport = sport;
        
        images = new SoftReference[imagesNumber];
        
        this.widthImage = widthImage;
        this.heightImage = heightImage;
        this.bgColorImage = bgColorImage;
    }


    /**
     * Returns a View that displays the element at the specified postion.
     * 
     * @param position Position.
     * @param convertView View.
     * @param parent Parent.
     */
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        
    	
    	// The player list is read again on every call, and position indexes both it and images, so
    	// the two must line up.
    	List<PlayerVO> players = ClubController.getInstance().getPlayers(sport);
    	
        PlayerVO player = players.get(position);
    	
    	
        // A new ImageView is built on every call; convertView is not reused.
        ImageView i = new ImageView(mContext);

        if(bgColorImage!=0)
        	i.setBackgroundColor(bgColorImage);

        Drawable realImage = null;
    	
        SoftReference<Drawable> imageRef = images[position];
        
        if(imageRef != null) {
        	realImage =  imageRef.get();
        }

        // Null both when this position was never stored and when the soft reference has been
        // cleared.
        if(realImage == null) {

            ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
        	
            if(resManager.existsInCache(player.getImageUrl())) {
            
            	Drawable image = resManager.getImage(player.getImageUrl());
            	
            	// Only images found in the cache are stored, so a later call for this position can
            	// skip the manager.
            	images[position] = new SoftReference<Drawable>(image);
            	
            	i.setImageDrawable(image);
            
            }
            else
            {
                // Nothing is stored here, so the next call for this position asks the cache again.
                resManager.setImageForSource(player.getImageUrl(), i);
            }
            
        } else {
        	i.setImageDrawable(realImage);
        }
        
        // If only one dimension is set, e.g. width 120 and height -1, the square resource size is
        // used.
        if(widthImage != -1 && heightImage != -1) {
        	
            i.setLayoutParams(new Gallery.LayoutParams(widthImage, heightImage));
            
        } else {
        	
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.club_gallery_players_element_size);
            
            i.setLayoutParams(new Gallery.LayoutParams(size, size));
            
        }


        i.setScaleType(ImageView.ScaleType.FIT_CENTER);


        return i;
    }

}
