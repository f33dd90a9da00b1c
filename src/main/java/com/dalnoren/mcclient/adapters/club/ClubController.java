/*
 * Caches club data fetched from the server and tells registered handlers when each part is ready.
 * The data covers players and trophies per sport, board members, history sections per type,
 * history items per type and section, and gallery images per section. The obtain methods start a
 * background thread that calls a fetch method. The fetch method builds value objects from the rows
 * of the response table and stores them in the matching cache. A message id is then sent through
 * notifyHandlers so the UI can read the getters. clearCache empties every cache, each under its
 * own lock.
 */
package com.dalnoren.mcclient.adapters.club;

import android.os.Message;
import android.util.Log;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.Sports;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubController extends CommonAbstractDataController implements Sports {

	/**
	 * Eager singleton; the private constructor means getInstance is the only way to reach the
	 * caches.
	 */
	private static ClubController instance = new ClubController();
	/**
	 * Keyed by sport name; each fetch replaces the whole list for that sport while holding this
	 * map's lock.
	 */
	private Map<String, List<PlayerVO>> playersMap = new HashMap<String, List<PlayerVO>>();
	
	
	private boolean heavyDataLoadingInitiated = false;
	/**
	 * These flags are only ever set to true by the obtain methods and are never reset, even by
	 * clearCache or a failed fetch.
	 */
	boolean initiatedGetPlayers = false;
	boolean initiatedGetBasketPlayers = false;
	
	private List<BoardVO> boardMembers = new ArrayList<BoardVO>();
	boolean initiatedGetBoardMembers = false;
	
	private Map<String, List<TrophyVO>> trophiesMap = new HashMap<String, List<TrophyVO>>();
	
	/**
	 * Two levels: the item type picks a map from section name to the items fetched for that
	 * section.
	 */
	private HashMap<HistoryItemVO.HistoryItemType, HashMap<String, List<HistoryItemVO>>> historyItems = new HashMap<HistoryItemVO.HistoryItemType, HashMap<String, List<HistoryItemVO>>>();
	
	private HashMap<HistoryItemVO.HistoryItemType, List<String>> historySections = new HashMap<HistoryItemVO.HistoryItemType, List<String>>();
	
	
	private HashMap<String, List<HistoryItemVO>> galleryImages = new HashMap<String, List<HistoryItemVO>>();
	
	public static ClubController getInstance() {
		return instance;
	}
	
	private ClubController(){
	}
	
	/**
	 * An unknown sport gives a fresh empty list that is not stored, so anything added to it is
	 * lost.
	 */
	public List<PlayerVO> getPlayers(String sportName) {
		List<PlayerVO> players;
		synchronized (playersMap) {
			players = playersMap.get(sportName);
		}
		if (players == null) {
			players = new ArrayList<PlayerVO>();
		}
		return players;
	}
	
	public void clearCache() {
		synchronized (playersMap) {
			playersMap.clear();
		}
		synchronized (trophiesMap) {
			trophiesMap.clear();
		}
		synchronized (boardMembers) {
			boardMembers.clear();
		}
		synchronized (galleryImages) {
			galleryImages.clear();
		}
		synchronized (historyItems) {
			historyItems.clear();
		}
		synchronized (historySections) {
			historySections.clear();
		}
	}
	
	public boolean hasHeavyDataLoadingInitiated() {
		return heavyDataLoadingInitiated;
	}
	
	public boolean hasInitiatedGetPlayers() {
		return initiatedGetPlayers;
	}
	
	public boolean hasInitiatedGetBasketPlayers() {
		return initiatedGetBasketPlayers;
	}
	
	/**
	 * The sport travels to the worker through the thread name set below, which must happen before
	 * start.
	 */
	public void obtainPlayersData(final String sportName, final String teamId) {
		Thread thread = new Thread() {
			public void run() {
				// The thread name carries the sport
				getPlayersDataFromServer(getName(), teamId);
			}
		};
		thread.setName(sportName);
		thread.start();
		// Any sport other than "football" sets the basket flag. Both flags are set as soon as the
		// thread starts, not when data arrives.
		if (sportName.equals("football")) {
			initiatedGetPlayers = true;
		} else {
			initiatedGetBasketPlayers = true;
		}
	}
	
	public Command send_getBoardMembers() throws GProtocolException{
		// Board members take no parameters, so a null table is sent.
		Command response = appController.sendCommand((short)605, (Object[][])null);
		return response;
	}
	
	public Command send_getPlayers(String sportName, String teamId) throws GProtocolException{
		Command response = appController.sendCommand((short)604, new Object[][]{{sportName, teamId}});
		return response;
	}
		
	public Command send_getPlayerInfo(String fullName, String sportName) throws GProtocolException{
		Command response = appController.sendCommand(ProtocolInterface.C_CMD_CLUB_GET_PLAYERINFO, new Object[][]{{fullName, sportName}});
		return response;
	}
	
	
	/**
	 * Each row maps by position: name, number, image URL, birth place, birth date, weight, height,
	 * nationality and position at cells 0 to 8. The sport is at cell 9, an Integer field position
	 * at cell 10 and the quote at cell 11. A null response or any exception sends no message, and
	 * the previous list stays cached.
	 */
	public void getPlayersDataFromServer(String sportName, String teamId) {
		try {
			Command response = send_getPlayers(sportName, teamId);
			if(response != null) {
				
				Object[][] data = response.getData();
				
				
				List<PlayerVO> newPlayers = new ArrayList<PlayerVO>(data.length);
				for(Object[] element : data){
					PlayerVO player = new PlayerVO();
					String name = (String)element[0];
					player.setName(name);
					String number = (String)element[1];
					player.setNumber(number);
					String imageUrl = (String)element[2];
					player.setImageUrl(imageUrl);
					String birthPlace = (String)element[3];
					player.setBirthPlace(birthPlace);
					String birthDate = (String)element[4];
					player.setBirthDate(birthDate);
					String weight = (String)element[5];
					player.setWeight(weight);
					String height = (String)element[6];
					player.setHeight(height);
					String nationality = (String)element[7];
					player.setNationality(nationality);
					String position = (String)element[8];
					player.setPosition(position);
					String sport = (String)element[9];
					player.setSportName(sport);
					Integer fieldPosition = (Integer)element[10];
					player.setFieldPosition(fieldPosition);
					String quote = (String)element[11];
					player.setQuote(quote);
					newPlayers.add(player);
				}
				
				synchronized (playersMap) {
					playersMap.put(sportName, newPlayers);
				}
				
				// Handlers are told which sport changed: football gets the football message, and
				// every other sport gets the basket one.
				if (sportName.equals("football")) {
					notifyHandlers(composePlayersMessage(MSG_CLUB_FOOTBALL_PLAYERS));
				} else {
					notifyHandlers(composePlayersMessage(MSG_CLUB_BASKET_PLAYERS));
				}
		
			}
			
		} catch (Exception e) {
			Log.e("Club", "Error reading player data from server", e);
		}	
		
	}
	
	/**
	 * Returns the first cell of the response and also stores it on the cached player at
	 * playerPosition. The text is assigned before the player lookup, so an out-of-range position
	 * still returns the fetched text but stores nothing. On a failed fetch it returns "".
	 */
	public String getPlayerDetailsFromServer(int playerPosition, String sportName, String playerFullName, PlayerVO.DetailType detailType) {
		String details = "";
		try {
			details = (String)appController.getCommandResponseData(ProtocolInterface.C_CMD_CLUB_GET_PLAYER_DETAILS, new Object[][]{{sportName, playerFullName, detailType.toString()}})[0][0];
			PlayerVO player = getPlayers(sportName).get(playerPosition);
			switch (detailType) {
			case profile: player.setProfile(details); break;
			case curiosities: player.setCuriosities(details); break;
			case description: player.setDescription(details); break;
			case career: player.setCareer(details); break;
			case honours: player.setHonours(details); break;
			default: break;
			}	
		} catch (Exception e) {
			Log.e("Club", "Error reading player data from server", e);
		}
		return details;
	}	
	
	private Message composePlayersMessage(int sportMessageId) {
		Message msg = Message.obtain();
		msg.what = sportMessageId;
		return msg;
	}
	
	public void send_getPlayerStatistics(int playerPosition, String sportName) throws GProtocolException {
		send_getPlayerStatistics(playerPosition, sportName, null);		
	}
	
	/**
	 * With a competition code the request gains a third parameter, and the result is filed under
	 * that code. Without one it is filed under "default". Cells 0 to 9 fill the named counters,
	 * and the whole table is also kept through setStats. Unlike the other fetches, protocol and
	 * index errors reach the caller.
	 */
	public void send_getPlayerStatistics(int playerPosition, String sportName, String competitionCode) throws GProtocolException {
		
		PlayerVO player = getPlayers(sportName).get(playerPosition);
		
		Object inputParams[][] = new Object[][] {{sportName, player.getName()}};
		if (competitionCode != null) {
			inputParams = new Object[][] {{sportName, player.getName(), competitionCode}};	
		}
		
		Object data[][] = appController.getCommandResponseData(ProtocolInterface.C_CMD_CLUB_GET_PLAYER_STATISTICS, inputParams);
		
		PlayerStatistics statistics = new PlayerStatistics();
		statistics.setPlayedMatches((String) data[0][0]);
		statistics.setFirstTeamMatches((String) data[0][1]);
		statistics.setSubstitutedMatches((String) data[0][2]);
		statistics.setReserveMatches((String) data[0][3]);
		statistics.setGoalsFor((String) data[0][4]);
		statistics.setGoalsAgainst((String) data[0][5]);
		statistics.setAssists((String) data[0][6]);
		statistics.setYellowCards((String) data[0][7]);
		statistics.setRedCards((String) data[0][8]);
		statistics.setDoubleYellowRedCards((String) data[0][9]);
		
		statistics.setStats(data);
		
		if (competitionCode != null) {
			player.addStatistics(competitionCode, statistics);
		} else {
			player.addStatistics("default", statistics);
		}
	}
	
	
	/**
	 * Returns the live list; a fetch clears and refills this same object, so callers holding it
	 * see new members.
	 */
	public List<BoardVO> getBoardMembers() {
		return boardMembers;
	}
	
	public boolean hasInitiatedGetBoardMembers() {
		return initiatedGetBoardMembers;
	}
	
	public void obtainBoardMembersData() {
		Thread thread = new Thread() {
			public void run() {
				getBoardMembersDataFromServer();
			}
		};
		thread.start();
		initiatedGetBoardMembers = true;
	}	
	
	/**
	 * Row cells in order: name, image URL, rank, biography, birth date, birth place, member id,
	 * trophies info, short biography, working area.
	 */
	public void getBoardMembersDataFromServer() {
		try {
			Command response = send_getBoardMembers();
			if(response != null) {
				Object[][] data = response.getData();
				List<BoardVO> newBoardMembers = new ArrayList<BoardVO>(data.length);
				for(Object[] element : data){
					BoardVO boardMember = new BoardVO();
					String name = (String)element[0];
					boardMember.setName(name);
					String imageUrl = (String)element[1];
					boardMember.setImageUrl(imageUrl);
					String rank = (String)element[2];
					boardMember.setRank(rank);
					String biography = (String)element[3];
					boardMember.setBiography(biography);
					String birthDate = (String)element[4];
					boardMember.setBirthDate(birthDate);
					String birthPlace = (String)element[5];
					boardMember.setBirthPlace(birthPlace);
					String memberId = (String)element[6];
					boardMember.setMemberId(memberId);
					String trophiesInfo = (String)element[7];
					boardMember.setTrophiesInfo(trophiesInfo);
					String shortBiography = (String)element[8];
					boardMember.setShortBiography(shortBiography);
					String workingArea = (String)element[9];
					boardMember.setWorkingArea(workingArea);
					newBoardMembers.add(boardMember);
				}
				// New members replace the contents of the existing list, which keeps its identity.
				synchronized (boardMembers) {
					boardMembers.clear();
					boardMembers.addAll(newBoardMembers);
				}
		
		
				notifyHandlers(composeBoardMemberMessage());
			}
			
		} catch (Exception e) {
			Log.e("Club", "Error reading player data from server", e);
		}	
		
	}
	
	private Message composeBoardMemberMessage() {
		Message msg = Message.obtain();
		msg.what = MSG_CLUB_BOARD_MEMBERS;
		return msg;
	}	
	
	public List<TrophyVO> getTrophies() {
		return getTrophies("football");
	}
	
	/**
	 * Null until send_getTrophies has run for that sport.
	 */
	public List<TrophyVO> getTrophies(String sportName) {
		return trophiesMap.get(sportName);
	}
	
	/**
	 * Fetches football trophies only; the message is sent only if the fetch did not throw.
	 */
	public void getTrophiesFromServer() {
		Thread thread = new Thread() {
			public void run() {
				try {
					send_getTrophies("football");
					notifyHandlers(composeMessage(MSG_CLUB_GET_TROPHIES, null));
				} catch (Exception e) {
					Log.e("Club", "Error getting trophies", e);
				}
			}
		};
		thread.start();
	}
	
	/**
	 * Each row gives name, number, seasons, image URL and description. The new list replaces any
	 * earlier one for the sport.
	 */
	public  List<TrophyVO> send_getTrophies(String sportName) throws GProtocolException{
		List <TrophyVO> tempTrophies = new ArrayList<TrophyVO>();
		Object [][] data = appController.getCommandResponseData(ProtocolInterface.C_CMD_CLUB_GET_TROPHIES, new Object[][]{{sportName}});
		for (Object[] trophyData : data) {
			TrophyVO trophy = new TrophyVO();
			trophy.setName((String)trophyData[0]);
			trophy.setNumber((String)trophyData[1]);
			trophy.setSeasons((String)trophyData[2]);
			trophy.setImageURL((String)trophyData[3]);
			trophy.setDescription((String)trophyData[4]);
			tempTrophies.add(trophy);
		}
		this.trophiesMap.put(sportName, tempTrophies);
		return tempTrophies;
	}
	
	/**
	 * Returns the first cached item for the type and section, or null if nothing was fetched or
	 * the list is empty.
	 */
	public HistoryItemVO getHistoricItem(HistoryItemVO.HistoryItemType type, String section) {
		HistoryItemVO item = null;
		HashMap<String, List<HistoryItemVO>> sectionHashMap = historyItems.get(type);
		if (sectionHashMap != null) {
			List<HistoryItemVO> contents = sectionHashMap.get(section);
			if (contents != null && contents.size() > 0) {
				item = contents.get(0);
			}
		}
		return item;
	}
	
	public List<HistoryItemVO> getHistoricItemsList(HistoryItemVO.HistoryItemType type, String section) {
		HashMap<String, List<HistoryItemVO>> sectionHashMap = historyItems.get(type);
		List<HistoryItemVO> items = null;
		if (sectionHashMap != null) {
			items = sectionHashMap.get(section);			
		}
		return items;
	}
	
	public List<String> getHistorySections(HistoryItemVO.HistoryItemType type) {
		return historySections.get(type);
	}
	
	public List<HistoryItemVO> getGalleryImages(String section) {
		return galleryImages.get(section);
	}
	
	/**
	 * Errors are logged and yield an empty list; the cache is updated only when the whole response
	 * was read.
	 */
	public List<String> send_GetHistorySections(HistoryItemVO.HistoryItemType type) {
		List<String> sections = new ArrayList<String>();
		try {
			Object[][] data = appController.getCommandResponseData(ProtocolInterface.C_CMD_CLUB_GET_HISTORY_HEADERS, new Object[][]{{type.toString()}});
			for (Object[] sectionData : data) {
				sections.add((String)sectionData[0]);
			}
			historySections.put(type, sections);
		} catch (Exception e) {
			Log.e("Club", "Error getting history sections ", e);
		}
		return sections;
	}
	
	/**
	 * Fetches the full list and keeps only its first item, giving null if the list is empty.
	 */
	public HistoryItemVO send_GetHistoryInfo(HistoryItemVO.HistoryItemType type, String section) {
		List<HistoryItemVO> listResult = send_GetHistoryInfoList(type, section);
		HistoryItemVO itemResult = null;
		if (listResult != null && listResult.size() > 0) {
			itemResult = listResult.get(0);
		}
		return itemResult;		
	}

	
	
	/**
	 * Each row gives image URL then text. If reading fails partway, the items read so far are
	 * returned but nothing is cached.
	 */
	public List<HistoryItemVO> send_GetHistoryInfoList(HistoryItemVO.HistoryItemType type, String section) {
		List<HistoryItemVO> listResult = new ArrayList<HistoryItemVO>();
		try {
			Object[][] data = appController.getCommandResponseData(ProtocolInterface.C_CMD_CLUB_GET_HISTORY_INFO, new Object[][]{{type.toString(),section}});
			for (Object[] sectionData : data)
			{
				String imgUrl = (String)sectionData[0];
				String text = (String)sectionData[1];
				HistoryItemVO itemResult = new HistoryItemVO();
				itemResult.setText(text);
				itemResult.setUrlImage(imgUrl);
				listResult.add(itemResult);
			}
			
			// The per-type map is created on first use so later sections of the same type share
			// it.
			if(historyItems.get(type) == null) {
				HashMap<String, List<HistoryItemVO>> itemTypeMap = new HashMap<String, List<HistoryItemVO>>();
				historyItems.put(type, itemTypeMap);
			}
			
			HashMap<String, List<HistoryItemVO>> itemTypeMap = historyItems.get(type);
			itemTypeMap.put(section, listResult);
			
		} catch (Exception e) {
			Log.e("Club", "Error getting history items ", e);
		}
		

		return listResult;
	}
	
	/**
	 * Each row gives image URL, text and title; the list replaces the cached one for the section
	 * only on success.
	 */
	public void send_GetHistoryGallery(String section) {
		try {
			List<HistoryItemVO> imagesList = new ArrayList<HistoryItemVO>();
			Object[][] data = appController.getCommandResponseData(ProtocolInterface.C_CMD_CLUB_GET_GALLERY, new Object[][]{{section}});
			for (Object[] sectionData : data)
			{
				HistoryItemVO itemResult = new HistoryItemVO();
				itemResult.setUrlImage((String)sectionData[0]);
				itemResult.setText((String)sectionData[1]);
				itemResult.setTitle((String)sectionData[2]);
				imagesList.add(itemResult);
			}
			galleryImages.put(section, imagesList);

		} catch (Exception e) {
			Log.e("Club", "Error getting history gallery ", e);
		}
	}
	
	/**
	 * send_GetHistorySections catches its own errors, so the sections message goes out even when
	 * the fetch failed. Readers then find the previous cache or null.
	 */
	public void obtainHistorySectionsFromServer(final HistoryItemVO.HistoryItemType type) {
		Thread thread = new Thread() {
			public void run() {
				try {
					send_GetHistorySections(type);
					Log.i("ClubController","Before notifying MSG_CLUB_GET_HISTORY_SECTIONS");
					notifyHandlers(composeMessage(MSG_CLUB_GET_HISTORY_SECTIONS, null));
				} catch (Exception e) {
					Log.e("ClubController", "Error getting Sections for HistoryItemType "+String.valueOf(type), e);
				}
			}
		};
		thread.start();
	}
	
	/**
	 * send_GetHistoryInfo swallows fetch errors too, so MSG_CLUB_GET_HISTORY_INFO is sent whether
	 * or not new items were stored.
	 */
	public void obtainHistoryInfoFromServer(final HistoryItemVO.HistoryItemType type, final String section ) {
		Thread thread = new Thread() {
			public void run() {
				try {
					send_GetHistoryInfo(type, section);
					Log.i("ClubController","Before notifying MSG_CLUB_GET_HISTORY_INFO");
					notifyHandlers(composeMessage(MSG_CLUB_GET_HISTORY_INFO, null));
				} catch (Exception e) {
					Log.e("ClubController", "Error getting History Info for HistoryItemType "+String.valueOf(type)+" and section "+section, e);
				}
			}
		};
		thread.start();
	}
	
	
	/**
	 * The gallery fetch also catches its own errors, so handlers are notified even if the
	 * section's cached list was not replaced.
	 */
	public void obtainHistoryGalleryFromServer(final String section ) {
		Thread thread = new Thread() {
			public void run() {
				try {
					send_GetHistoryGallery(section);
					Log.i("ClubController","Before notifying MSG_CLUB_GET_HISTORY_GALLERY");
					notifyHandlers(composeMessage(MSG_CLUB_GET_HISTORY_GALLERY, null));
				} catch (Exception e) {
					Log.e("ClubController", "Error getting History Gallery for section "+section, e);
				}
			}
		};
		thread.start();
	}
	

}
