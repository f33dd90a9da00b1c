/*
 * Keeps football and basketball player lists in one process-wide instance so several screens can
 * share them. getInstance creates it on first call; setters swap in the caller's list, and getters
 * hand back that same list, so both lists start empty until set.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;

import java.util.ArrayList;
import java.util.List;

public class PreferredPlayersHandler {

	private static PreferredPlayersHandler mInstance;
	private List<PlayerBasicInfo> footballPlayers = new ArrayList<PlayerBasicInfo>();
	private List<PlayerBasicInfo> basketPlayers = new ArrayList<PlayerBasicInfo>();
	

	public static PreferredPlayersHandler getInstance() {
		if (mInstance == null)
			mInstance = new PreferredPlayersHandler();
		return mInstance;
	}

	private PreferredPlayersHandler() {
	}

	public void setFootballPlayers(List<PlayerBasicInfo> players) {
		footballPlayers = players;
	}

	public List<PlayerBasicInfo> getFootballPlayers() {
		return footballPlayers;
	}
	
	public void setBasketPlayers(List<PlayerBasicInfo> players) {
		basketPlayers = players;
	}

	public List<PlayerBasicInfo> getBasketPlayers() {
		return basketPlayers;
	}


}
