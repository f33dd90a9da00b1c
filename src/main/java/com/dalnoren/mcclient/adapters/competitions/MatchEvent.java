/*
 * Models one event in a match, typed by a free-form eventType string that is compared against the
 * EventType names and the two constants. isGoal, the ordering by minute, and equals and hashCode
 * all read these plain fields. setAditionalData has to be called first, or getAudioUrl and the two
 * score getters return null, because they read the parsed JSON that it stores.
 */
package com.dalnoren.mcclient.adapters.competitions;

import android.util.Log;

import com.dalnoren.mcclient.protocol.Utils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchEvent implements Comparable<MatchEvent> {
	
	/**
	 * Event-type strings that lie outside the EventType enum; isGoal returns false for both of
	 * them.
	 */
	public static final String DOUBLE_YELLOW_RED_CARD = "2yc";
	
	public static final String MISSED_PENALTY_EVENT_TYPE = "m.pen";

	/**
	 * Only the constant names matter, because they are compared as strings through toString:
	 * goal.toString() gives "goal".
	 */
	public enum EventType {
		goal, og, pen, rc, yc, comment, change, matchStatus, ad
	}

	private int clubId;
	private String eventType;
	private int minute;	
	private String player;
	private String secondPlayer;	
	/**
	 * Non-null defaults: empty results and comment, a state of "-", and -1 for gameId and index
	 * until they are set.
	 */
	private String homeResult = "";
	private String visitResult = "";
	private int gameId = -1;
	private String state = "-";
	private String comment = "";
	private int index = -1;
	private Date date = null;
		
	boolean justHappened = false;
	String adData = null;
	
	
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public boolean hasJustHappened() {
		return justHappened;
	}
	public void setJustHappened(boolean justHappened) {
		this.justHappened = justHappened;
	}
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getClubId() {
		return clubId;
	}
	public void setClubId(int clubId) {
		this.clubId = clubId;
	}
	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public int getMinute() {
		return minute;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	public String getPlayer() {
		return player;
	}
	public void setPlayer(String player) {
		this.player = player;
	}
	public String getSecondPlayer() {
		return secondPlayer;
	}
	public void setSecondPlayer(String secondPlayer) {
		this.secondPlayer = secondPlayer;
	}
	public String getHomeResult() {
		return homeResult;
	}
	public void setHomeResult(String homeResult) {
		this.homeResult = homeResult;
	}
	public String getVisitResult() {
		return visitResult;
	}
	public void setVisitResult(String visitResult) {
		this.visitResult = visitResult;
	}
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	public String getAdData() {
		return adData;
	}
	public void setAdData(String adData) {
		this.adData = adData;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * Orders by minute, ascending: minute 12 against minute 40 gives -28, so the 12th-minute event
	 * sorts first. Events in the same minute compare as 0.
	 */
	public int compareTo(MatchEvent another) {
		return this.minute - another.getMinute();
	}
	
	/**
	 * True only for an eventType of "goal", "og" or "pen"; "m.pen", "2yc" and every other type
	 * give false.
	 */
	public boolean isGoal() {
		return (
				(eventType.equals(MatchEvent.EventType.goal.toString())) ||
				(eventType.equals(MatchEvent.EventType.og.toString())) ||
				(eventType.equals(MatchEvent.EventType.pen.toString()))
				);
	}
	
	/**
	 * A clubId of 0 means the home side. clubId also defaults to 0, so an event whose club was
	 * never set counts as a home event.
	 */
	public boolean isEventForHomeTeam() {
		return (getClubId() == 0);
	}
	
	/**
	 * Two events are equal when player, minute, eventType, comment and adData match. clubId,
	 * gameId, index, date, the results, state and the JSON extras are ignored, so events that
	 * differ only in those fields are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj != null) {
			if (obj == this) {
				equals = true;
			}
			else if (obj.getClass() == this.getClass()) {
				MatchEvent other = (MatchEvent)obj;
				if (
						player.equals(other.player) &&
						minute == other.minute &&
						eventType.equals(other.eventType) &&
						comment.equals(other.comment) &&
						(adData == null ? other.adData == null : adData.equals(other.adData))
				) {
					equals= true;
				}
			}
		}
		return equals;
		
	}
	
	/**
	 * Combines the same five fields as equals, multiplying by 31 at each step and using 0 for
	 * null. For example, null strings with minute 5 give 5, then 155, 4805 and finally 148955.
	 */
	@Override
	public int hashCode() {
		int result = (player == null ? 0 : player.hashCode());
		result = 31 * result + minute;
		result = 31 * result + (eventType == null ? 0 : eventType.hashCode());
		result = 31 * result + (comment == null ? 0 : comment.hashCode());
		result = 31 * result + (adData == null ? 0 : adData.hashCode());
		return result;
	}
	
	JSONObject jsonData;
	
	/**
	 * Parses the text into jsonData. Input that Utils.isStringVoid flags is skipped, and a parse
	 * error is only logged; in both cases any jsonData set earlier stays in place.
	 */
	public void setAditionalData(String aditionalData) {
		if (!Utils.isStringVoid(aditionalData)) {
			try {
				jsonData = new JSONObject(aditionalData);
			} catch (JSONException e) {
				Log.e("","Error getting the json", e);
			}
		}
	}
	
	/**
	 * Returns the "audioUrl" value, or null when no JSON was stored. It also returns null when the
	 * key is missing, because getString then throws a JSONException, which the catch logs.
	 */
	public String getAudioUrl() {
		String url = null;
		
		if (jsonData != null) {
			try {
				url = jsonData.getString("audioUrl");
			} catch (JSONException e) {
				Log.e("","Error getting the url of the audio", e);
			}
		}
		
		return url;
	}
	
	/**
	 * Uses the same lookup as getAudioUrl, but for the "homeScore" key.
	 */
	public String getHomeScoreWhenEventHappened() {
		String url = null;
		
		if (jsonData != null) {
			try {
				url = jsonData.getString("homeScore");
			} catch (JSONException e) {
				Log.e("","Error getting homeScore", e);
			}
		}
		
		return url;
	}
	
	/**
	 * Uses the same lookup as getAudioUrl, but for the "visitScore" key.
	 */
	public String getVisitScoreWhenEventHappened() {
		String url = null;
		
		if (jsonData != null) {
			try {
				url = jsonData.getString("visitScore");
			} catch (JSONException e) {
				Log.e("","Error getting visitScore", e);
			}
		}
		
		return url;
	}
}
