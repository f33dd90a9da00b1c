/*
 * A black FrameLayout that stacks a video player and an empty FrameLayout for ads, both filling
 * the parent. Callers reach the player only through the VideoPlayerI interface and the ads
 * container as a plain ViewGroup. A full-screen listener set on this view is handed straight to
 * the player.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnoren.mcclient.MyMadrid.videoadvertisements.CustomMediaController;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.RMFullScreenVideoPlayer;
import com.dalnoren.mcclient.MyMadrid.videoadvertisements.VideoPlayerI;

public class VTVideoView extends FrameLayout {

	private RMFullScreenVideoPlayer mVideoView;
	private FrameLayout mAdsContainer;		
	private CustomMediaController.FullScreenListener fullScreenListener;

	public VTVideoView(Context context) {
        this(context, null);
    }
    public VTVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        
        mVideoView = new RMFullScreenVideoPlayer(getContext());
        mAdsContainer = new FrameLayout(getContext());

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Children are drawn in the order they are added, so the ads container sits on top of the
        // video.
        addView(mVideoView);
        addView(mAdsContainer);
        mVideoView.setLayoutParams(params);
        mAdsContainer.setLayoutParams(params);
        
        if(fullScreenListener!=null) {
        	mVideoView.setFullScreenListener(fullScreenListener);
        }
    }
    
    public VideoPlayerI getPlayer() {
		return mVideoView;
	}
    
    public ViewGroup getAdsContainer() {
		return mAdsContainer;
	}
    
    /**
     * The listener is stored and passed to the player at once, so the player gets it as soon as
     * this setter is called.
     */
    public void setFullScreenListener(CustomMediaController.FullScreenListener fullScreenListener) {
		this.fullScreenListener = fullScreenListener;
		mVideoView.setFullScreenListener(fullScreenListener);
	}
}
