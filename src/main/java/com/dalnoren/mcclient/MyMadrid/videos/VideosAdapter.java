/*
 * Binds rows, each a list of up to two CompactContent videos, into a list. Row 0 uses a top layout
 * that shows only its first video at full screen width, with two rotating promotion banners when
 * isPromotion is set; every other row shows up to two half-width tiles. getView inflates or reuses
 * a row and caches its child views and image requests in a VideosHolder on the row's tag. It
 * cancels the row's previous image requests before starting new ones through the
 * DigitalPlatformClient image loader, whose callbacks size each thumbnail to the bitmap's aspect
 * ratio. Tapping a tile opens the video player screen with that video's id.
 */
package com.dalnoren.mcclient.MyMadrid.videos;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppAdsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.views.RotativeBanner;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.service.ImageResponseListener;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends ArrayAdapter<ArrayList<CompactContent>> {
	
	/**
	 * Menu key handed to the AppAdsHandler built in the constructor.
	 */
	private static final String MENU_ID = "LA_DECIMA";
	LayoutInflater inflater;
	/**
	 * Only the top row reads this, to show or hide its two banners.
	 */
	boolean isPromotion = false;
	/**
	 * View type ids must lie in 0 .. getViewTypeCount() - 1, so with a count of 2 only 0 and 1 are
	 * allowed.
	 */
	private static final int DEFAULT = 1;
	private static final int TOP = 0;
	AppAdsHandler appAdsHandler;
	
	public VideosAdapter(Context c, List<ArrayList<CompactContent>> vids, boolean isPromotion) {
		super(c, R.layout.item_activity_videos, vids);
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.isPromotion = isPromotion;
		appAdsHandler = new AppAdsHandler(c, MENU_ID);
	}
	
	@Override
	public int getItemViewType(int position) {
		// Position 0 alone gets TOP, so the list recycles top and default rows in separate pools
		// and a top row is never handed a default row's view.
		if(position == 0) return TOP;
		return DEFAULT;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final List<CompactContent> item = getItem(position);
		int type = getItemViewType(position);
		VideosHolder h = null;
        // A new row gets a holder stored as its tag; a recycled row brings back the holder and the
        // requests it started last time.
        if (convertView == null) {
        	if (type==TOP) {
            	convertView = inflater.inflate(R.layout.item_activity_videos_top, null);
            } else {
            	convertView = inflater.inflate(R.layout.item_activity_videos, null);
            }
        	
        	h = new VideosHolder();
        	h.left = (RelativeLayout) convertView.findViewById(R.id.left);
        	h.right = (RelativeLayout) convertView.findViewById(R.id.right);
        	h.thumbLeft = (ImageView) convertView.findViewById(R.id.thumbLeft);
        	h.thumbRight = (ImageView) convertView.findViewById(R.id.thumbRight);
        	h.titleLeft = (TextView) convertView.findViewById(R.id.titleLeft);
        	h.titleRight = (TextView) convertView.findViewById(R.id.titleRight);
        	h.bannerUp = (RotativeBanner) convertView.findViewById(R.id.promotion_banner_top);
        	h.bannerDown = (RotativeBanner) convertView.findViewById(R.id.promotion_banner_bottom);
        	
        	 convertView.setTag(h);
        }  else {
        	h = (VideosHolder) convertView.getTag();
        }
        
        // A recycled row may still have a load running for the video it showed before, and
        // cancelling it stops that bitmap from landing in this row.
        if(h.requestLeft != null)
        	h.requestLeft.cancelRequest();
        
        if(h.requestRight != null)
        	h.requestRight.cancelRequest();

        // An empty row uses INVISIBLE, which hides the left tile but keeps its place in the
        // layout.
        if (item.size() > 0) {
        	h.left.setVisibility(View.VISIBLE);
        	h.titleLeft.setText(Html.fromHtml(item.get(0).getTitle()));
        	
        	// The listener captures this binding's item, so each rebind replaces it with one that
        	// opens the current video.
        	h.left.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle b = new Bundle();
					b.putString("videoId", item.get(0).getIdContent());
					NavigationHandler.navigateTo(getContext(), "VIDEO_PLAYER", b);
				}
			});
        	if (type==TOP) {
        		if(item.get(0).getAsset() != null && item.get(0).getAsset().getAssetUrl() != null) {
        			final VideosHolder holder = h;
        			h.requestLeft = DigitalPlatformClient
							.getInstance()
							.getImageLoader()
							.getImage(item.get(0).getAsset().getAssetUrl(), new ImageResponseListener() {
								
								@Override
								public void onResponse(Bitmap loadedImage) {
									// Height scales the full screen width by the bitmap's aspect
									// ratio, multiplying before dividing so integer math keeps
									// precision: on a 1080-pixel screen a 640x360 bitmap gives
									// 1080 * 360 / 640 = 607.
									holder.thumbLeft.getLayoutParams().height = SizeUtils.getScreenWidth(getContext()) * loadedImage.getHeight() / loadedImage.getWidth();
									holder.thumbLeft.setImageBitmap(loadedImage);
								}
								
								@Override
								public void onError(DigitalPlatformClientException exception) {
									
								}
							});
        			
        		} else {
        			// Without an asset URL the tile gets the default height for the full screen
        			// width, and clearing the bitmap removes any image left from the row's
        			// previous use.
        			h.thumbLeft.getLayoutParams().height = SizeUtils.getDefaultImageHeight(getContext(), SizeUtils.getScreenWidth(getContext()));
        			h.thumbLeft.setImageBitmap(null);
        		}
        		
        		if (isPromotion) {
        			h.bannerDown.setVisibility(View.VISIBLE);
        			h.bannerUp.setVisibility(View.VISIBLE);
        			
        			// Both banners are handed to the ads handler; the other slots are passed as
        			// null.
        			appAdsHandler.setAdvertisementsInPage(h.bannerUp, h.bannerDown, null, null, null, null, null);
        		} else {
        			h.bannerDown.setVisibility(View.GONE);
        			h.bannerUp.setVisibility(View.GONE);
        		}
        		
            } else {
            	if(item.get(0).getAsset() != null && item.get(0).getAsset().getAssetUrl() != null) {
            		final VideosHolder holder = h;
    				// The loader is given 400 and the default height for a 400-pixel width as the
    				// size arguments.
    				h.requestLeft = DigitalPlatformClient
							.getInstance()
							.getImageLoader()
							.getImage(item.get(0).getAsset().getAssetUrl(), 400, SizeUtils.getDefaultImageHeight(getContext(), 400), new ImageResponseListener() {
								
								@Override
								public void onResponse(Bitmap loadedImage) {
									// The target width is half the screen minus 30dp: on a
									// 1080-pixel screen at density 3 that is 540 - 90 = 450, so a
									// 400x225 bitmap gets height 450 * 225 / 400 = 253.
									holder.thumbLeft.getLayoutParams().height = (SizeUtils.getScreenWidth(getContext()) / 2 - SizeUtils.getDpSizeInPixels(getContext(), 30)) * loadedImage.getHeight() / loadedImage.getWidth();
									holder.thumbLeft.setImageBitmap(loadedImage);
								}
								
								@Override
								public void onError(DigitalPlatformClientException exception) {
									
								}
							});
    				
    			} else {
    				h.thumbLeft.getLayoutParams().height = SizeUtils.getDefaultImageHeight(getContext(), SizeUtils.getScreenWidth(getContext()) / 2);
    				h.thumbLeft.setImageBitmap(null);
    			}
            }
        } else {
        	h.left.setVisibility(View.INVISIBLE);
        }
        
        // The right tile is bound only in default rows; the top row never touches it.
        if(type == DEFAULT) {
	        // A row with one video hides the right tile with INVISIBLE, keeping its space so the
	        // left tile stays half width.
	        if (item.size()>1) {
	        	h.right.setVisibility(View.VISIBLE);
	        	h.right.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle b = new Bundle();
						b.putString("videoId", item.get(1).getIdContent());
						NavigationHandler.navigateTo(getContext(), "VIDEO_PLAYER", b);
					}
				});
	        	h.titleRight.setText(Html.fromHtml(item.get(1).getTitle()));
	
				if(item.get(1).getAsset() != null && item.get(1).getAsset().getAssetUrl() != null) {
					final VideosHolder holder = h;
					h.requestRight = DigitalPlatformClient
							.getInstance()
							.getImageLoader()
							.getImage(item.get(1).getAsset().getAssetUrl(), 400, SizeUtils.getDefaultImageHeight(getContext(), 400), new ImageResponseListener() {
								
								@Override
								public void onResponse(Bitmap loadedImage) {
									holder.thumbRight.getLayoutParams().height = (SizeUtils.getScreenWidth(getContext()) / 2 - SizeUtils.getDpSizeInPixels(getContext(), 30)) * loadedImage.getHeight() / loadedImage.getWidth();
									holder.thumbRight.setImageBitmap(loadedImage);
								}
								
								@Override
								public void onError(DigitalPlatformClientException exception) {
									
								}
							});
					
				} else {
					h.thumbRight.getLayoutParams().height = SizeUtils.getDefaultImageHeight(getContext(), SizeUtils.getScreenWidth(getContext()) / 2);
					h.thumbRight.setImageBitmap(null);
				}
	        } else {
	        	h.right.setVisibility(View.INVISIBLE);
	        }
        }
		
		return convertView;
	}
	
	/**
	 * Per-row cache of child views, plus the latest image request for each tile so that the next
	 * getView can cancel it.
	 */
	class VideosHolder {
		RelativeLayout left;
		RelativeLayout right;
		ImageView thumbLeft;
		ImageView thumbRight;
		TextView titleLeft;
		TextView titleRight;
		RotativeBanner bannerUp;
        RotativeBanner bannerDown;
        ImageLoader.ImageContainer requestLeft;
        ImageLoader.ImageContainer requestRight;
	}
}
