/*
 * Dialog showing the two legs of a knockout tie. getInstance stores both matches as serializable
 * arguments, onCreate reads them back, and onDataViewCreated binds them to two match views. It
 * also sets the title from the first leg's competition and the stage from that leg. Each match
 * view gets two click listeners: one opens the match screen, the other opens the ticket URL in a
 * browser and closes the dialog. Both log an analytics event before acting.
 */
package com.dalnoren.mcclient.MyMadrid.classification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.views.KnockoutMatchInfoView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

public class KnockoutDialog extends RealMadridDialogContainerView  {
	
	private static final String ARGS_GO_MATCH = "goMatch";
	private static final String ARGS_BACK_MATCH = "backMatch";
	private static final String ARGS_SECTION = "section";
	
	TextView title;
	TextView stage;
	KnockoutMatchInfoView homeMatchLayout;
	KnockoutMatchInfoView awayMatchLayout;

	View separator;
	
	private String section;
	CompetitionMatch goMatch;
	CompetitionMatch backMatch;
	
	public static KnockoutDialog getInstance(CompetitionMatch goMatch, CompetitionMatch backMatch) {
		KnockoutDialog dialog = new KnockoutDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable(ARGS_GO_MATCH, goMatch);
		bundle.putSerializable(ARGS_BACK_MATCH, backMatch);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(0, R.style.DialogTheme);

		if (getArguments() != null) {
			goMatch = (CompetitionMatch)getArguments().getSerializable(ARGS_GO_MATCH);
			backMatch = (CompetitionMatch)getArguments().getSerializable(ARGS_BACK_MATCH);
			section = getArguments().getString(ARGS_SECTION);
		} else {
			goMatch = null;
			backMatch = null;
		}

	}

	@Override
	public int getDataContainer() {
		return R.layout.champions_buy_dialog;
	}

	@Override
	public void onDataViewCreated(View v) {
		
		title = (TextView) v.findViewById(R.id.champions_title);
		stage = (TextView) v.findViewById(R.id.champions_stage);
		homeMatchLayout = (KnockoutMatchInfoView) v.findViewById(R.id.go_match);
		awayMatchLayout = (KnockoutMatchInfoView) v.findViewById(R.id.back_match);

		separator = v.findViewById(R.id.separator);
		
		// Listeners are attached even for a null match, but that match's view is hidden below, so
		// it cannot be clicked.
		homeMatchLayout.setBuyTicketsClickListener(new MatchClickListener(goMatch, MatchClickListener.TYPE_BUY));
		homeMatchLayout.setVirtualTicketClickListener(new MatchClickListener(goMatch, MatchClickListener.TYPE_MATCH));
		awayMatchLayout.setBuyTicketsClickListener(new MatchClickListener(backMatch, MatchClickListener.TYPE_BUY));
		awayMatchLayout.setVirtualTicketClickListener(new MatchClickListener(backMatch, MatchClickListener.TYPE_MATCH));
		
		if(goMatch!=null){
			
			// The title is chosen by a case-insensitive comparison with the configured competition
			// ids. For any other competition the layout's default title text is left unchanged.
			if(AppConfigurationHandler.getInstance().getChampionsLeagueId().equalsIgnoreCase(goMatch.getIdCompetition())) {
				title.setText(Utils.getResource(getActivity(), "ChampionsFootball"));
			} else if(AppConfigurationHandler.getInstance().getEuroLigaId().equalsIgnoreCase(goMatch.getIdCompetition())) {
				title.setText(Utils.getResource(getActivity(), "ChampionsBasketball"));
			}
			stage.setText(goMatch.getStage().getDescription());
			homeMatchLayout.updateView(goMatch);
		}
		else {
			homeMatchLayout.setVisibility(View.GONE);
		}
		
		// The second leg and its separator are hidden when it is missing or has the same match id,
		// ignoring case, as the first leg, which covers a single match passed as both legs. If
		// only the first leg is null, the second leg is shown on its own.
		if(backMatch == null || (goMatch != null && backMatch.getIdMatch().equalsIgnoreCase(goMatch.getIdMatch()))) {
			awayMatchLayout.setVisibility(View.GONE);
			separator.setVisibility(View.GONE);
		}
		else {
			awayMatchLayout.updateView(backMatch);
		}
		

	}
	
	@Override
	protected void sendCloseEvent() {
		//There is no close event to send on this dialog.
	}
	
	/**
	 * Routes a click on one match view according to type. The -1 default is always overwritten by
	 * the constructor, and a type other than the two constants does nothing on click.
	 */
	public class MatchClickListener implements android.view.View.OnClickListener {

		public static final int TYPE_MATCH = 0;
		public static final int TYPE_BUY = 1;
		private CompetitionMatch match;
		int type = -1;
		
		public MatchClickListener(CompetitionMatch match, int type) {
			
			this.match = match;
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			// The formatted match is computed once and sent as the event parameters in both
			// branches.
			String params = Utils.getFormattedMatch(match);
			if(type == TYPE_MATCH) {
				BITracker.setTriggeredBy("Classification_MatchArea", getSection(match.getIdCompetition()), null, params, null);
				Bundle b = new Bundle();
				b.putSerializable("match",match);

				// The match-location screen opens only when the match is in progress and the
				// configuration has the match-day placeholder. Otherwise the match area opens with
				// "matchDay" set to false.
				if(Utils.isMatchPlaying(match.getDate())
						&& AppConfigurationHandler.getInstance().isMatchDayPlaceholderPresent()) {
					NavigationHandler.navigateTo(getActivity(), "MATCH_LOCATION", b);
				} else {
					b.putBoolean("matchDay", false);
					NavigationHandler.navigateTo(getActivity(), "MATCHAREA", b);
				}
				
			}else if(type == TYPE_BUY){
				BITracker.setTriggeredBy("Classification_BuyTicket", getSection(match.getIdCompetition()), null, params, null);
				Utils.openBrowser(getActivity(), AppConfigurationHandler.getInstance().getBuyTicketUrl(getContext()));
				// Only the ticket path dismisses the dialog; after navigating to a match screen
				// the dialog stays open.
				dismiss();
			}
		}

		/**
		 * Maps a competition id to its analytics section name. The checks do not stop at the first
		 * match, so if two configured ids were equal the later check would win. A null or unknown
		 * id yields an empty string.
		 */
		private String getSection(String idCompetition) {
			String section = "";
			if(idCompetition!=null){
				if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId()))
					section = "ChampionsFootball";
				if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getLigaBBVAId()))
					section = "LigaFootball";
				if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getEuroLigaId()))
					section = "ChampionsBasketball";
				if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getLigaEndesaId()))
					section = "LigaBasketball";
			}
			
			
			return section;
		}
		
	}

}
