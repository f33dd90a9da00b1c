/*
 * Decides whether a video is already purchased and reports the answer to a listener as a
 * VideoInformation holding a flag and an id. When the video has a recording date and a season,
 * isVideoPurchased first searches virtual tickets for it. It falls back to a subscription-pack
 * search if no ticket is found or the ticket search fails, and without those fields it goes
 * straight to the pack search. Both search helpers build one-item queries from the video's
 * metadata and return the SDK's request id, which is kept in the static call field so
 * cancelCurrentCall can cancel the pending request.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.match.MatchSubscriptionInformation;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.model.videos.VideoPackSearch;
import com.microsoft.mdp.sdk.model.videos.VirtualTicketSearch;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

public class VideoInformationHandler {

	/**
	 * Id of the most recent request started here, as returned by the SDK handler; because it is
	 * static, every caller shares it and a new check overwrites the previous id.
	 */
	private static String call = null;
	
	/**
	 * Result of a purchase check: the flag plus the id of the first ticket or subscription that
	 * matched, or null when nothing matched.
	 */
	public static class VideoInformation{
		
		private boolean isPurchased;
		private String subscriptionId;
		
		public VideoInformation(boolean isPurchased, String subscriptionId){
			this.isPurchased = isPurchased;
			this.subscriptionId = subscriptionId;
		}
		
		public boolean isPurchased(){
			return this.isPurchased;
		}
		
		public String getSubscriptionId(){
			return subscriptionId;
		}
	}
	
	public static void isVideoPurchased(final Context context, final Video video, final ServiceResponseListener<VideoInformation> listener){
		
		// Both searches filter by competition type, so a null video, or one without a competition
		// type, is answered at once with (false, null) in the final branch.
		if (video != null && video.getCompetitionType() != null){
			
			if (video.getRecordingDate() != null && video.getSeason() != null){
				// Cancels the previously recorded request before the new id is stored, so the
				// static slot refers to this check.
				cancelCurrentCall();
				call = checkVideoBelongsToVirtualTicket(context, video, new ServiceResponseListener<List<MatchSubscriptionInformation>>() {
					
					@Override
					public void onResponse(List<MatchSubscriptionInformation> packs) {
						// An empty ticket result is not final: the video may still be covered by a
						// subscription pack, so the second search runs.
						if (packs.isEmpty()){
							call = checkVideoBelongsToSubscriptionPack(context, video, new ServiceResponseListener<List<com.microsoft.mdp.sdk.model.subscriptions.Subscription>>() {
								
								@Override
								public void onResponse(List<Subscription> subscriptions) {
									
									if (listener != null){
										// The video counts as purchased exactly when the list is
										// non-empty; for example, one returned subscription gives
										// (true, its id), and none gives (false, null).
										VideoInformation videoInformation = new VideoInformation(!subscriptions.isEmpty(), !subscriptions.isEmpty() ? subscriptions.get(0).getIdSubscription() : null);
										listener.onResponse(videoInformation);
									}
									// Clears the stored id once this chain has delivered its
									// answer.
									call = null;
								}
								
								@Override
								public void onError(DigitalPlatformClientException exception) {
									if (listener != null){
										listener.onError(exception);
									}
									call = null;
								}
							});
						}
						else if (listener != null){
							// The search asked for a single item, so the first entry is the
							// matching ticket whose id is reported.
							VideoInformation videoInformation = new VideoInformation(true, packs.get(0).getId());
							listener.onResponse(videoInformation);
						}	
					}
					
					// A failed ticket search is not reported; the pack search decides instead, and
					// only its failure reaches the listener.
					@Override
					public void onError(DigitalPlatformClientException exception) {
						//Let's check subscription pack
						call = checkVideoBelongsToSubscriptionPack(context, video, new ServiceResponseListener<List<com.microsoft.mdp.sdk.model.subscriptions.Subscription>>() {
							
							@Override
							public void onResponse(List<Subscription> subscriptions) {
								
								if (listener != null){
									VideoInformation videoInformation = new VideoInformation(!subscriptions.isEmpty(), !subscriptions.isEmpty() ? subscriptions.get(0).getIdSubscription() : null);
									listener.onResponse(videoInformation);
								}
							}
							
							@Override
							public void onError(DigitalPlatformClientException exception) {
								if (listener != null){
									listener.onError(exception);
								}
							}
						});
					}
				});
			}
			else{
				
				//Try with subscription packs
				call = checkVideoBelongsToSubscriptionPack(context, video, new ServiceResponseListener<List<com.microsoft.mdp.sdk.model.subscriptions.Subscription>>() {
					
					@Override
					public void onResponse(List<Subscription> subscriptions) {
						
						if (listener != null){
							VideoInformation videoInformation = new VideoInformation(!subscriptions.isEmpty(), !subscriptions.isEmpty() ? subscriptions.get(0).getIdSubscription() : null);
							listener.onResponse(videoInformation);
						}
					}
					
					@Override
					public void onError(DigitalPlatformClientException exception) {
						if (listener != null){
							listener.onError(exception);
						}
					}
				});
			}
		}
		else if (listener != null){
			VideoInformation videoInformation = new VideoInformation(false, null);
			listener.onResponse(videoInformation);
		}
	}
	
	private static String checkVideoBelongsToVirtualTicket(Context context, Video video, ServiceResponseListener<List<MatchSubscriptionInformation>> listener){
		
		//First let's check if it is included in a virtual ticket
		VirtualTicketSearch search = new VirtualTicketSearch();
		search.setCompetitionType(video.getCompetitionType());
		search.setLanguage(LanguageUtils.getLanguage(context));
		search.setSeason(video.getSeason());
		search.setSkip(0);
		// Skip 0 and top 1, because one match is enough to show the video is included.
		search.setTop(1);
		search.setRecordingDate(video.getRecordingDate());
		
		return DigitalPlatformClient.getInstance().getVideoHandler().getVirtualTicketsBySearchMetadata(context, search, listener);
	}
	
	/**
	 * Unlike the ticket query, this one also matches on main actors, match event types and video
	 * types, and carries no recording date.
	 */
	private static String checkVideoBelongsToSubscriptionPack(Context context, Video video, ServiceResponseListener<List<com.microsoft.mdp.sdk.model.subscriptions.Subscription>> listener){
		//Let's check subscription packs
		VideoPackSearch videoPackSearch = new VideoPackSearch();
		videoPackSearch.setLanguage(LanguageUtils.getLanguage(context));
		videoPackSearch.setCompetitionType(video.getCompetitionType());
		videoPackSearch.setSkip(0);
		videoPackSearch.setTop(1);
		videoPackSearch.setIsExactVideoMetadata(true);
		videoPackSearch.setSeason(video.getSeason());
		videoPackSearch.setMainActors(video.getMainActors());
		videoPackSearch.setMatchEventTypes(video.getMatchEventTypes());
		videoPackSearch.setVideoTypes(video.getVideoTypes());
		
		return DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getFanSubscriptionsBySearchMetadata(context, videoPackSearch, listener);
	}
	
	/**
	 * Passes the stored id to ServiceHandler.cancelTask; when no request id has been recorded it
	 * does nothing.
	 */
	public static void cancelCurrentCall(){
		if (call != null){
			ServiceHandler.cancelTask(call);
		}
	}
}
