/*
 * Shows a home-screen section of highlighted videos in a swipeable pager, two videos per page on
 * phones and three on tablets. The constructor builds the views, theme and analytics listeners.
 * update resets the shared contents list and requests the first page. Each response merges its
 * results through updateContents, rebuilds the adapter and, while more results exist, requests the
 * next page. The inner adapter slices the contents list by contentSize. Share requests from items
 * open a share dialog, and like events from the bus are forwarded to the pages currently in the
 * pager.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeSwipeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.social.NewShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BusProvider;
import com.dalnoren.mcclient.MyMadrid.utils.model.FavoriteContentsWrapper;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MultipleVideosPlaceholder extends HomePlaceholder implements ServiceResponseListener<PagedCompactContent>, SocialShareI.CompactContentShareRequestListener {

	BIEventTrackerViewPager pager;
	CirclePageIndicator indicator;
	ProgressBar loading;
	private final TextView title;
	Button viewAll;
	ErrorView error;
	
	/**
	 * Switched to basket videos in update when the sport type is 2.
	 */
	String contentType="FootBallVideos";
	/**
	 * One-based page number of the last request; raised by one each time a response reports more
	 * results.
	 */
	int currentPage=1;
	/**
	 * Accumulates results across every page of a load; in right-to-left layouts it can also hold
	 * null padding entries.
	 */
	List<CompactContent> contents = new ArrayList<CompactContent>();
	private PagerAdapter pagerAdapter;
	boolean cleanCache = false;
	
	/**
	 * Videos per pager page; the adapter uses it both to count pages and to find each page's slice
	 * of contents.
	 */
	private int contentSize;
	private BITransactionListener mTransactionListener;
	private NewShareDialog dialog;
	
	public MultipleVideosPlaceholder(Context context,final Home home) {
		super(context, home);
		inflate(context,  Utils.isCurrentLanguageRTL(this.getContext()) ? R.layout.placeholder_home_multiple_videos_rtl : R.layout.placeholder_home_multiple_videos, this);
		contentSize = Utils.isTablet(context) ? 3 : 2;
		ImageView header =(ImageView) this.findViewById(R.id.header_image);
		
		if(SettingsHandler.getSportType(getContext())==1){
			
			header.setImageResource(R.drawable.headersectionbluebg);
		}
		else{
			header.setImageResource(R.drawable.headersectionbasket);
		}
		
		// Shared with every page item; it reports the pager's current page index as the section
		// the user came from.
		mTransactionListener = new HomeBITransactionListener(home.getOrder()) {
			@Override
			public String getFromSection() {
				return String.valueOf(pager.getCurrentPosition());
			}
		};
		
		title= (TextView) this.findViewById(R.id.section_title);
		viewAll = (Button) this.findViewById(R.id.view_all_videos);
		viewAll.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(@NonNull View v) {
				BITracker.setTriggeredBy("VIDEO_MULTIPLE_ViewAll", null, null, null, String.valueOf(home.getOrder()));
				NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VIDEOS");
			}
		});
		pager = (BIEventTrackerViewPager) this.findViewById(R.id.pager_videos);
		indicator = (CirclePageIndicator) this.findViewById(R.id.pager_indicator_videos);
		loading = (ProgressBar) findViewById(R.id.loading_videos);
		error = (ErrorView) this.findViewById(R.id.error);
	    
		// Tags user swipes between pager pages for analytics.
		pager.setTransactionListener(new HomeSwipeBITransactionListener(home.getOrder()) {

			@Override
			public String getTriggeredBy() {
				return "VIDEO_MULTIPLE_Swipe";
			}
		});

		
		if(SettingsHandler.getSportType(getContext())==1){
		title.setBackgroundResource(Utils.isCurrentLanguageRTL(this.getContext()) ? R.drawable.title_box_right : R.drawable.title_box);

		indicator.setPageColor(-5519649);
		indicator.setFillColor(-1885568);
		}
		else{
			
			title.setBackgroundResource(Utils.isCurrentLanguageRTL(this.getContext()) ? R.drawable.title_box_basket_right : R.drawable.title_box_basket);
			

			indicator.setPageColor(Color.BLACK);
			indicator.setFillColor(this.getResources().getColor(R.color.rm_basket));
		}
		
		this.setBackgroundColor(getResources().getColor(R.color.athens_gray));
		
		
	    pagerAdapter = new MultipleVideosPagerAdapter();
		pager.setAdapter(pagerAdapter);
		
		
		int containerWidth = Utils.isTablet(this.getContext())? SizeUtils.getMainScreenLeftContainerWidth(getContext()): SizeUtils.getScreenWidth(this.getContext());
		// Pager height is a fixed ratio of the available width: a 1080 px phone screen gives 1080
		// / 1.4 = 771 px, and a 1320 px tablet container gives 1320 / 2.2 = 600 px.
		pager.getLayoutParams().height = (int)(containerWidth/(Utils.isTablet(this.getContext()) ? 2.2 : 1.4));
		
		indicator.setViewPager(pager);
		// Football colours are applied again after the indicator is bound to the pager; the basket
		// colours are set only before binding.
		if(SettingsHandler.getSportType(getContext())==1){
		indicator.setPageColor(-5519649);
		indicator.setFillColor(-1885568);
		}

		// Registration lets newLike receive like events; onPause unregisters and onResume
		// registers again.
		BusProvider.register(this);
	}
	
	
	@Override
	public void update(Home home, boolean forceUpdate) {
		title.setText(Utils.getResource(this.getContext(), "VideosUpperCase"));
		viewAll.setText(Utils.getResource(this.getContext(), "ViewAll"));
		cleanCache = forceUpdate;
		// Emptying the list and notifying the adapter leaves the pager with zero pages while the
		// new load runs.
		contents.clear();
		pagerAdapter.notifyDataSetChanged();
		pager.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.INVISIBLE);
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        // Resets the message, since an earlier empty result may have switched it to
        // ResultsNotFound.
        error.setMessageById("ErrorGeneric");
       
        contentType="FootBallVideos";
        if(SettingsHandler.getSportType(this.getContext())==2){
            contentType="BasketVideos";
        }
        

		// Paging restarts from the first page on every update.
		currentPage = 1;
		addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getHighlightContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), currentPage, this));
        
	}

	@Override
	public void onResponse(PagedCompactContent response) {
		updateContents(response.getResults());
		
		// A new adapter is attached rather than notified, so the pager and indicator rebuild every
		// page from the grown list.
		pagerAdapter = new MultipleVideosPagerAdapter();
		pager.setAdapter(pagerAdapter);
	    indicator.setViewPager(pager);
	    pager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        
        // Right-to-left contents are reversed, so the first items sit on the last page and the
        // pager opens there.
        if(Utils.isCurrentLanguageRTL(this.getContext())){
    		pager.setCurrentItem(pagerAdapter.getCount()-1, false);
    	}
        
        // Pages load one after another: each request is issued from the previous response until
        // hasMoreResults is false.
        if(response.getHasMoreResults()){
            currentPage = currentPage + 1;
			addRequest(DigitalPlatformClient.getInstance().getContentsHandler().getHighlightContentItemsByType(getContext(), contentType, LanguageUtils.getLanguage(getContext()), currentPage, this));
        }
	}

	public void updateContents(List<CompactContent> data){
		
	    // Only items whose visibility flag is null or true are kept.
	    if(data!=null&&data.size()>0){
	    	
	    	for (CompactContent c : data) {
				if (c.isVisible() == null || c.isVisible())
					contents.add(c);
			}
		}
		
		// Drops padding nulls added by an earlier response, so sorting, reversing and padding are
		// redone from the full list each time.
		contents.removeAll(Collections.singleton(null));
		Collections.sort(contents, new Comparator<CompactContent>() {
			public int compare(CompactContent compactContent, CompactContent compactContent1) {
				// Sorts ascending by highlight order, with null orders after all set ones; orders
				// 2, null, 1 end up as 1, 2, null.
				return compactContent.getOrderInHighLight() == null ? (compactContent1.getOrderInHighLight() == null ? 0 : 1) : compactContent1.getOrderInHighLight() == null ? -1 : compactContent.getOrderInHighLight().compareTo(compactContent1.getOrderInHighLight());
			}
		});

		if (Utils.isCurrentLanguageRTL(getContext())) {
			Collections.reverse(contents);

			// pad the start so the last page is full once the list is reversed
			if(Utils.isTablet(getContext())){
				// Example: seven videos on a tablet leave a remainder of 1, so two nulls are
				// prepended, giving nine entries and three full pages whose first page is null,
				// null and one video.
				int res =contents.size()%3;
				switch(res){
					case 1 : contents.add(0,null); contents.add(0,null);
							 break;
					case 2 :contents.add(0,null); break;
					
				}
			
			}else{
				
				// Example: five videos on a phone get one null in front, giving six entries and
				// three full pages.
				if(contents.size()%2!=0)
					contents.add(0, null);				
			}			
		}

	    // An empty list after filtering shows ResultsNotFound in place of the generic message.
	    if(contents.size()==0){
	    	error.setMessageById("ResultsNotFound");
            error.setVisibility(View.VISIBLE);
	    }		
	}
	
	
	@Override
	public void onError(DigitalPlatformClientException e) {
		// The error view keeps the generic message set in update.
		loading.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
	}

	private class MultipleVideosPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			// Pages are the ceiling of size over contentSize: five videos at two per page give 5 /
			// 2 = 2, plus one for the remainder, so three pages.
			int res = 0;
				if(contents==null){
				res=0;
					
				}else{
					res=contents.size()/contentSize;
					if(contents.size()%contentSize>0)
						res++;
				}
			return res;
		}

		@Override
		public View instantiateItem(ViewGroup collection, int position) {
			// Page position starts at index contentSize * position. Slots past the list end stay
			// null: with five videos on a phone, page 2 starts at index 4 and index 5 is out of
			// range, so c2 is null.
			CompactContent c1 = contents.get(contentSize*position);
			CompactContent c2 = null;
			CompactContent c3 =  null;
			if(contentSize*position+1<contents.size())
				c2 = contents.get(contentSize*position+1);
			
			// The third slot is filled only on tablets, matching contentSize of 3 there.
			if(Utils.isTablet(getContext())){
				if(contentSize*position+2<contents.size())
					c3 = contents.get(contentSize*position+2);
			}
			// The placeholder itself is passed as the share listener, so share taps from items
			// arrive in onCompactContentShareRequested.
			MultipleVideosPlaceholderItem item = new MultipleVideosPlaceholderItem(getContext(), c1, c2, c3,mTransactionListener, MultipleVideosPlaceholder.this);
			collection.addView(item);
			return item;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so the key and the view are the same
			// object.
			return view==object;
		}
		
	}
	
	/**
	 * The per-network share overload does nothing here; sharing goes through the dialog overload
	 * below.
	 */
	@Override
	public void onCompactContentShareRequested(CompactContent cc, int socialNetwork) {
	}

	@Override
	public void onCompactContentShareRequested(final CompactContent cc) {
		
		// The title is converted from HTML to plain text before sharing; an image URI is set only
		// when the asset and its URL are both present.
		dialog = NewShareDialog.getInstance(Html.fromHtml(cc.getTitle()).toString(), cc.getLinkId(),cc.getIdContent());
    	if (cc.getAsset() != null && cc.getAsset().getAssetUrl() != null)
    		dialog.setNewImageUri(Uri.parse(cc.getAsset().getAssetUrl()));
    	dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
			@Override
		    public void onContentShared(int identity) {
		    	dialog.dismiss();
		    	
		    	// Identities 6, 7 and 8 get no success confirmation dialog.
		    	if (identity != 6 && identity != 7 && identity != 8) {
		    		SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance(Utils.getResource(getContext(), "SharedSuccesfully"), identity);
			        RealMadridDialogContainerView.showDialog((FragmentActivity)getContext(),confirmation);
		    	}
		    	
		    	// Any identity not matched below is tracked as ShareEmail. WhatsApp and native
		    	// shares drop the _Videos suffix, so identity 0 tracks ShareFacebook_Videos while
		    	// identity 7 tracks ShareWhatsapp.
		    	String triggeredby = "ShareEmail";
		    	boolean isFromSection = true;
		    	if (identity == 2)
		    		triggeredby = "ShareGoodle+";
		    	else if (identity == 0)
		    		triggeredby = "ShareFacebook";
		    	else if (identity == 1)
		    		triggeredby = "ShareTwiter";
		    	else if (identity == 7)	{
		    		triggeredby = "ShareWhatsapp";
		    		isFromSection = false;
		    	}
		    	else if (identity == 8) {
		    		triggeredby = "ShareNative";
		    		isFromSection = false;
		    	}
		    	BITracker.trackBusinessNavigationAtOnce(triggeredby + (isFromSection ? "_Videos" : ""), "Home", null, null, cc.getIdContent(), null, null, null, null, null);
		    }
    	});
		RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		BusProvider.register(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		BusProvider.unregister(this);
	}
	
	@Subscribe public void newLike(final FavoriteContentsWrapper likes) {
		// Posting to the pager's queue runs the update on the UI thread; every current pager child
		// is cast to a page item and given the new favourites.
		pager.post(new Runnable() {
			public void run() {
		        for (int i = 0; i < pager.getChildCount(); i++) {
		           ((MultipleVideosPlaceholderItem)pager.getChildAt(i)).update(likes.getFavoriteContents());
		        }
			}
		});
	}
}
