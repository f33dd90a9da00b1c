/*
 * Keeps the multimedia catalogue in memory as a singleton and refreshes it through the inherited
 * listing command. refreshRootMultimediaBranchs loads the root branches and picks the RMTV item.
 * refreshMultimediaBranch loads one root branch with nested sub-branches and attaches that tree to
 * the matching root entry. Streaming video lists are fetched per match and cached as one-entry
 * maps keyed by match id.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import android.util.Log;

import com.dalnoren.mcclient.adapters.QueryResult;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.multimedia.beans.StreamingVideoItem;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MultimediaController extends CommonMultimediaController {

	// CONSTANT --------------------------------------
	private static final long MULTIMEDIA_GROUP_REFRESH_INTERVAL = 1;	
	
	public final static int STADIUM_TV=0;
	public final static int VIDEOPLAY=1;

	private static final String HIGHTLIGHTS_BRANCH_ID = "Highlights";
	private static final String RMMTV_BRANCH_ID = "RMMTV";

	// INSTANCE ----------------------------------
	
	private static MultimediaController instance = new MultimediaController();

	public static MultimediaController getInstance() {
		return instance;
	}

	// ATTRIBUTES ------------------------------------
	
	private List<MultimediaInfoI> multimediaInfoItems = new LinkedList<MultimediaInfoI>();
	
	private MultimediaInfoI rmtvInfo;
	
	/**
	 * Each map holds one match id and its streaming items; send_getStreamingVideos adds and
	 * replaces maps, getStreamingVideoItems reads them.
	 */
	private List<Map<String,List<StreamingVideoItem>>> streamingItemMapList;

	// CONSTRUCTOR --------------------------------------
	
	private MultimediaController() {
		rmtvInfo = null;
		streamingItemMapList = new ArrayList<Map<String,List<StreamingVideoItem>>>();
	}
	
	// PUBLIC METHODS --------------------------------------
	
	public void clearMultimediaInfo()
	{
		multimediaInfoItems.clear();
	}
	
	/**
	 * Returns the first root branch whose id starts with RMMTV, or null if none does or the roots
	 * were never loaded.
	 */
	public MultimediaInfoI getRMTVBranch() {
		MultimediaInfoI result = null;
		for (MultimediaInfoI i : multimediaInfoItems) {
			if (i.isBranch()
					&& (i.getMultimediaId().startsWith(RMMTV_BRANCH_ID))) {
				result = i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Set by refreshRootMultimediaBranchs; null until a refresh finds a non-branch item in the
	 * RMTV branch.
	 */
	public MultimediaInfoI getRMTelevisionInfo() {
		return this.rmtvInfo;
	}

	/**
	 * Same search as getRMTVBranch, using the Highlights prefix.
	 */
	public MultimediaInfoI getHightLightsBranch() {
		MultimediaInfoI result = null;
		for (MultimediaInfoI i : multimediaInfoItems) {
			if (i.isBranch()
					&& (i.getMultimediaId()
							.startsWith(HIGHTLIGHTS_BRANCH_ID))) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns a new list, so callers may change it without touching the cached roots; the items
	 * themselves are shared.
	 */
	public List<MultimediaInfoI> getMultimediaItems() {
		final List<MultimediaInfoI> items = multimediaInfoItems;
		final List<MultimediaInfoI> result = new ArrayList<MultimediaInfoI>(items.size());
		for (MultimediaInfoI i : items) {
			result.add(i);
		}
		return result;
	}

	// REFRESH METHODS BRANCH --------------------------------------------------

	public void refreshRootMultimediaBranchs() {
		List<MultimediaInfoI> loadedBranches = null;
		//We clear the charging patern list
		ChargingController.getInstance().clearChargingPatterns();
		
		try {
			
			
			// An empty branch id asks for the root; only its first page is requested.
			QueryResult result = send_cmd_getMultimediaItems("",1);
			loadedBranches = ((List<MultimediaInfoI>) result.getEntries());
			// The roots are replaced before the RMTV query, so a failure in that query still keeps
			// the new roots.
			multimediaInfoItems = loadedBranches;
			
			//We get the RMTV single information
			result = send_cmd_getMultimediaItems(getRMTVBranch().getMultimediaId(),1);
			
			List<MultimediaInfoI> rmtvMainElements = ((List<MultimediaInfoI>) result.getEntries());
			// The first non-branch item on the RMTV branch's first page becomes rmtvInfo; if there
			// is none, the previous value stays.
			for (MultimediaInfoI multimediaInfoTmp : rmtvMainElements) {
				
				if(!multimediaInfoTmp.isBranch())
				{
					rmtvInfo = multimediaInfoTmp;
					break;
				}
				
			}
			
		} catch (Exception e) {
			Log.e("Multimedias",
					"Error retrieving multimedia branchs .", e);

			// if we cannot retrieve information about new multimedia items, we
			// will use the ones previously retrieved
			if (loadedBranches != null && loadedBranches.size()>0) {
				multimediaInfoItems = loadedBranches;
			}

		}
	}

	/**
	 * Loads the children of one root branch and, for sub-branches, three further levels below
	 * them, one page per level.
	 */
	public void refreshMultimediaBranch(String brandId) {

		try {

			QueryResult result = send_cmd_getMultimediaItems(brandId,1);
			List<MultimediaInfoI> loadedBranches = ((List<MultimediaInfoI>) result.getEntries());

			for (MultimediaInfoI multimediaInfoI : loadedBranches) {

				// Highlights sub-branches keep their default empty child list: with children
				// Films, HighlightsGoals and a video, only Films is expanded, since the video is
				// not a branch.
				if (multimediaInfoI.isBranch()  && !multimediaInfoI.getMultimediaId().startsWith(HIGHTLIGHTS_BRANCH_ID)) {

					result = send_cmd_getMultimediaItems(multimediaInfoI
							.getMultimediaId(),1);

					List<MultimediaInfoI> loadedMultimedias = (List<MultimediaInfoI>) result
							.getEntries();
					multimediaInfoI.setMultimedia(loadedMultimedias);

					// The for-each holds its own iterator, so reassigning loadedMultimedias inside
					// it does not change which items this loop visits.
					for (MultimediaInfoI multimediaInfoI0 : loadedMultimedias) {

						if (multimediaInfoI0.isBranch()) {

							loadedMultimedias = ((List<MultimediaInfoI>) send_cmd_getMultimediaItems(
									multimediaInfoI0.getMultimediaId(),1)
									.getEntries());
							multimediaInfoI0.setMultimedia(loadedMultimedias);

							for (MultimediaInfoI multimediaInfoI1 : loadedMultimedias) {

								if (multimediaInfoI1.isBranch()) {

									loadedMultimedias = ((List<MultimediaInfoI>) send_cmd_getMultimediaItems(
											multimediaInfoI1
													.getMultimediaId(),1)
											.getEntries());
									multimediaInfoI1
											.setMultimedia(loadedMultimedias);

								}
							}

						}
					}

				}
			}

			// The root entry gets the tree only after every query succeeds; an exception leaves
			// the roots untouched, though nested branches already filled keep their children.
			for (MultimediaInfoI info : multimediaInfoItems) {

				if (info.getMultimediaId().equals(brandId)) {
					info.setMultimedia(loadedBranches);
				}
			}

		} catch (Exception e) {
			Log.e("Multimedias",
					"Error retrieving multimedia branchs .", e);
		}
	}
	
	/**
	 * Returns the first cached list for matchId, or null if that match was never fetched; an empty
	 * list means a fetch returned no rows.
	 */
	public List<StreamingVideoItem> getStreamingVideoItems(String matchId) {
		
		List<StreamingVideoItem> result = null;
		for (int i = 0; i < streamingItemMapList.size(); i++) {
			Map<String,List<StreamingVideoItem>> streamingItemMap = streamingItemMapList.get(i);
			List<StreamingVideoItem> streaming = streamingItemMap.get(matchId);
			if(streaming!=null)
			{
				result = streaming;
				break;
			}	
		}
			
		return result;
	}
	
	
	public List<StreamingVideoItem> send_getStreamingVideos(int serviceName, String matchId) throws GProtocolException {
		
		// Command 539 takes one row of service number and match id; each response row is service
		// type, streaming type, id, title and url.
		Object[][] params = { { serviceName, matchId } };
		Object[][] response = appController.getCommandResponseData(
				(short) 539, params);
		final List<StreamingVideoItem> listItem = new ArrayList<StreamingVideoItem>();
		for (Object[] matchData : response) {
			StreamingVideoItem item = new StreamingVideoItem();
			item.setServiceType((Integer) matchData[0]);
			item.setStreamingType((Integer) matchData[1]);
			item.setId((Integer) matchData[2]);
			item.setTitle((String) matchData[3]);
			item.setUrl((String) matchData[4]);
			listItem.add(item);
		}
		Map<String, List<StreamingVideoItem>> map = new HashMap<String, List<StreamingVideoItem>>();
		map.put(""+matchId, listItem);
		// Each call replaces any earlier map for this match, so getStreamingVideoItems
		// returns the latest fetch.
		for (int i = streamingItemMapList.size() - 1; i >= 0; i--) {
			if (streamingItemMapList.get(i).containsKey(""+matchId)) {
				streamingItemMapList.remove(i);
			}
		}
		streamingItemMapList.add(map);
		return listItem;
	}
	
}
