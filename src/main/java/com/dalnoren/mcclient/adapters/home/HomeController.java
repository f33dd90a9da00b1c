/*
 * Singleton that listens for asynchronous protocol commands and turns them into handler messages,
 * and that also fetches the next and previous match on demand. Scoreboard updates look up or
 * create a MatchVO in the live-matches map of CompetitionsDataController. They overwrite its
 * fields in place and make it currentMatch. Next and previous matches are built as new MatchVO
 * objects from synchronous command responses. Each is broadcast to handlers, kept in nextMatch or
 * previousMatch, and passed to cacheLiveMatchIfAbsent. A handler added after a scoreboard update
 * is sent currentMatch at once through preAddHandler.
 */
package com.dalnoren.mcclient.adapters.home;

import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.HandlerElement;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

public class HomeController extends CommonAbstractDataController implements
		GProtocolListener {

	// Singleton instance
	private static HomeController instance = new HomeController();

	/**
	 * Stays null until the first scoreboard command arrives; after that it holds whichever match
	 * was updated last.
	 */
	private MatchVO currentMatch = null;
	private MatchVO nextMatch = null;
	private MatchVO previousMatch = null;

	/**
	 * Get the singleton instance
	 * 
	 * @return the HomeController singleton instance
	 */
	public static HomeController getInstance() {
		return instance;
	}

	/**
	 * Make the constructor private, as this is singleton
	 */
	private HomeController() {
		// The instance is created eagerly in a static field, so this registration happens when the
		// class is first loaded, and command delivery can start from then on.
		AppController.getInstance().registerAsyncCommandListener(this);
	}

	@Override
	public void notifyError(GProtocolException error) {
	}

	@Override
	public void processCommand(Command cmd) {
		// Any other command code falls through and is ignored.
		switch (cmd.getCommandCode()) {
		// match scoreboard update
		case ProtocolInterface.C_CMD_CAL_UPDATE_SCOREBOARD:
			updateScoreBoardCmd(cmd.getData());
			break;
		// audio player state
		case ProtocolInterface.C_CMD_AUDIOPLAYER_UPDATE_STATUS:
			processAudioPlayerState(cmd.getData());
			break;
		}

	}

	public MatchVO getCurrentMatch() {
		return currentMatch;
	}
	
	public MatchVO getNextMatchInCache() {
		return nextMatch;
	}
	
	public MatchVO getPreviousMatchInCache() {
		return previousMatch;
	}

	/**
	 * process audio player state command
	 * 
	 * @param data
	 *            the data
	 */
	private void processAudioPlayerState(Object[][] data) {
		// Only the first row is used, so data must hold at least one row.
		Object[] state = data[0];
		// notify with the data to those handlers that are registered
		notifyHandlers(composeMessage(MSG_UPDATE_AUDIOPLAYER, state));
	}

	/**
	 * Indexes 0 to 12 are always read. Team ids at 13 and 14, competition name at 18 and short
	 * names at 19 and 20 are read only when the row is long enough. For example, a row of 19
	 * elements gets team ids and competition name but no short names. Indexes 15 to 17 are never
	 * read.
	 */
	private void updateScoreBoardCmd(Object[][] data) {
		Object[] matchData = data[0];
		int matchId = (Integer) matchData[0];

		MatchVO match;
		CompetitionsDataController compContoller = CompetitionsDataController.getInstance();
		// The lookup and insert run under the map's own lock so two updates for one new id cannot
		// both create a MatchVO; the field updates below run outside the lock.
		synchronized (compContoller.getLiveMatches()) {
			if (compContoller.getLiveMatches().get(matchId) == null) {
				match = new MatchVO();
				compContoller.getLiveMatches().put(matchId, match);
			} else {
				match = compContoller.getLiveMatches().get(matchId);
			}
		}
		
		// The object may already be in the live-matches map, so these setters change the shared
		// instance that other readers of that map hold.
		match.setGameId(matchId);
		match.setHomeTeamLabel((String) matchData[1]);
		match.setVisitTeamLabel((String) matchData[2]);
		match.setState((String) matchData[3]);
		match.setMinute((Integer) matchData[4]);
		match.setMatchTitleLabel((String) matchData[5]);
		match.setHomeCrestUrl((String) matchData[6]);
		match.setVisitCrestUrl((String) matchData[7]);
		match.setGameWeek((Integer) matchData[8]);
		match.setHomeResult((String) matchData[9]);
		match.setVisitResult((String) matchData[10]);
		match.setDate((String) matchData[11]);
		match.setStartingtime((String) matchData[12]);
		
		if (matchData.length > 13) {
			match.setHomeTeamId((String) matchData[13]);
			match.setVisitTeamId((String) matchData[14]);
		}
		
		if (matchData.length > 18) {
			match.setCompetitionName((String) matchData[18]);
		}
		
		if (matchData.length > 19) {
			match.setHomeShortName((String) matchData[19]);
		}
		
		if (matchData.length > 20) {
			match.setVisitShortName((String) matchData[20]);
		}
		
		
		currentMatch = match;

		// notify with the data to those handlers that are registered
		notifyHandlers(composeMessage(MSG_HOME_UPDATE_SCOREBOARD, match));
	}

	
	

	/**
	 * Nothing is returned; the result reaches callers only through the handler message and
	 * nextMatch. An empty response leaves match null, so handlers receive null and nextMatch is
	 * cleared.
	 */
	public void getNextMatch() throws GProtocolException {

		MatchVO match = null;

		Command response = send_getNextMatch();
		if (response.getData().length != 0) {
			Object[] matchData = response.getData()[0];

			match = new MatchVO();
			match.setGameId((Integer) matchData[0]);
			match.setDate((String) matchData[1]);
			match.setHomeTeamLabel((String) matchData[2]);
			match.setVisitTeamLabel((String) matchData[3]);
			match.setHomeCrestUrl((String) matchData[4]);
			match.setVisitCrestUrl((String) matchData[5]);
			match.setMatchTitleLabel((String) matchData[6]);
			match.setStartingtime((String) matchData[7]);
			
			if (matchData.length > 8) {
				match.setHomeTeamId((String) matchData[8]);
				match.setVisitTeamId((String) matchData[9]);
			}
			
			// The response has no state field, so a fixed "-" is stored.
			match.setState("-");
			
			CompetitionsDataController compContoller = CompetitionsDataController.getInstance();
			compContoller.cacheLiveMatchIfAbsent(match);
		}
		// notify with the data to those handlers that are registered
		notifyHandlers(composeMessage(MSG_HOME_PAINT_NEXT_MATCH, match));
		// The field is assigned only after handlers have been notified.
		nextMatch = match;

	}

	/**
	 * Sends with no payload and returns the raw response; protocol errors propagate to the caller.
	 */
	public Command send_getNextMatch() throws GProtocolException {
		Command response = appController.sendCommand(
				ProtocolInterface.C_CMD_CAL_GET_NEXT_MATCH, (Object[][]) null);
		return response;
	}

	public void getPreviousMatch() throws GProtocolException {

		Command response = send_getPreviousMatch();
		// Unlike getNextMatch there is no empty-response check, so the response must contain at
		// least one row.
		Object[] matchData = response.getData()[0];

		MatchVO match = new MatchVO();
		match.setGameId((Integer) matchData[0]);
		match.setDate((String) matchData[1]);
		match.setHomeTeamLabel((String) matchData[2]);
		match.setVisitTeamLabel((String) matchData[3]);
		match.setHomeCrestUrl((String) matchData[4]);
		match.setVisitCrestUrl((String) matchData[5]);
		match.setHomeResult((String) matchData[6]);
		match.setVisitResult((String) matchData[7]);
		match.setMatchTitleLabel((String) matchData[8]);
		match.setStartingtime((String) matchData[9]);
		
		if (matchData.length > 10) {
			match.setHomeTeamId((String) matchData[10]);
			match.setVisitTeamId((String) matchData[11]);
		}
		
		// The response carries results but no state, so a fixed "FT" is stored.
		match.setState("FT");

		// notify with the data to those handlers that are registered
		notifyHandlers(composeMessage(MSG_HOME_PAINT_PREVIOUS_MATCH, match));
		previousMatch = match;
		
		CompetitionsDataController compContoller = CompetitionsDataController.getInstance();
		compContoller.cacheLiveMatchIfAbsent(match);

	}

	public Command send_getPreviousMatch() throws GProtocolException {
		Command response = appController.sendCommand(
				ProtocolInterface.C_CMD_CAL_GET_PREVIOUS_MATCH, (Object[][]) null);
		return response;
	}

	@Override
	protected void preAddHandler(HandlerElement handler) {
		// if exists the current match, send an event to this handler
		if (currentMatch != null) {
			// Only the handler being added gets this message, so it starts with the latest
			// scoreboard instead of waiting for the next update.
			notifyHandler(composeMessage(MSG_HOME_UPDATE_SCOREBOARD, currentMatch), handler);
		}
	}

}
