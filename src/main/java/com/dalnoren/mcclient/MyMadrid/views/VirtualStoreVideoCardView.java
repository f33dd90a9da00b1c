/*
 * Adds a video count and a lock icon to the store card, and lets subclasses pick a right-to-left
 * layout at construction. The boolean constructor puts isRTL into static pendingRTL before the
 * base constructor inflates, so a subclass's getLayout sees it. It then resets the flag.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public abstract class VirtualStoreVideoCardView extends VirtualStoreCardView{
	
	protected TextView mNumVideos;
	protected ImageView mLockIcon;

    /**
     * The isRTL a subclass passes to its constructor, set only while the base constructor
     * inflates, before the subclass's own field is assigned; getLayout reads it then.
     */
    protected static boolean pendingRTL = false;
	
	public VirtualStoreVideoCardView(Context context) {
        super(context);
    }

    public VirtualStoreVideoCardView(Context context, boolean isRTL) {
        // withRTL runs as an argument expression, the only way to run code before super(), so
        // pendingRTL is set before the base inflate calls getLayout.
        super(withRTL(context, isRTL));
        // Resetting means later cards built without the flag get the default layout.
        pendingRTL = false;
    }

    private static Context withRTL(Context context, boolean isRTL) {
        pendingRTL = isRTL;
        return context;
    }

    public VirtualStoreVideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void inflate() {
    	// This override runs during the base constructor. The two fields have no initialisers, so
    	// the values found here are not overwritten afterwards.
    	super.inflate();
    	mLockIcon = (ImageView) this.findViewById(R.id.lock_icon);
        mNumVideos = (TextView)this.findViewById(R.id.tv_n_videos);
    }
    
    public void showLockIcon() {
        mLockIcon.setVisibility(VISIBLE);
    }

    public void hideLockIcon() {
        mLockIcon.setVisibility(GONE);
    }

    public void setNumVideos(int numVideos) {
    	String videosAssociated;
    	// Only counts above 1 take the plural text: 3 gives "3 " plus "Videos", while 1 and 0 use
    	// "Video".
    	if (numVideos > 1) {
    		videosAssociated = numVideos + " " + Utils.getResource(getContext(), "Videos");
    	} else { 
    		videosAssociated = numVideos + " " + Utils.getResource(getContext(), "Video");
    	}
        mNumVideos.setText(videosAssociated);
    }
}
