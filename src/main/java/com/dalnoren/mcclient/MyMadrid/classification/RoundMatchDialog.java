/*
 * Shows one competition match in a dialog and sends a tap on it either to a ticket page in the
 * browser or to the match area screen. getInstance stores the match in the fragment arguments, and
 * onCreate reads it back into the match field. onDataViewCreated then fills the title, the stage
 * and the RoundMatchInfoView from that field. The info view calls back onClick, which logs the
 * trigger, acts on the choice and then dismisses the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.classification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.RoundMatchInfoView;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

public class RoundMatchDialog extends RealMadridDialogContainerView implements RoundMatchInfoView.RoundMatchViewClickListener {

    private static final String ARG_MATCH = "match";
    private CompetitionMatch match;

    /**
     * The match goes into the arguments bundle as a Serializable rather than being set on a field,
     * so onCreate can restore it when the fragment is recreated.
     */
    public static RoundMatchDialog getInstance(CompetitionMatch match){
        RoundMatchDialog fragment= new RoundMatchDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MATCH, match);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set, and onDataViewCreated then hides the match
            // view.
            match = (CompetitionMatch) getArguments().getSerializable(ARG_MATCH);
        }
    }


    @Override
    public void onDataViewCreated(View view) {
        TextView title = view.findViewById(R.id.champions_title);
        TextView stage = view.findViewById(R.id.champions_stage);
        RoundMatchInfoView roundMatchView = view.findViewById(R.id.go_match);
        // The listener is set before the null check, so it is attached even when the match view
        // ends up hidden.
        roundMatchView.setDelegateClickListener(this);

        if(match != null) {
            title.setText(match.getCompetitionName());
            stage.setText(match.getStage().getDescription());
            roundMatchView.updateView(match);
        }else{
            // With no match only the match view is hidden, and the title and stage keep their
            // layout text.
            roundMatchView.setVisibility(View.GONE);
        }

    }


    @Override
    public int getDataContainer() {
        return R.layout.dialog_round_match;
    }

    /**
     * Left empty, so closing this dialog sends no close event from here.
     */
    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public void onClick(CompetitionMatch match, boolean isTicket) {
        String matchName = Utils.getFormattedMatch(match);
        // The trigger label tells ticket taps apart from match-area taps, and the formatted match
        // name goes in as the fourth argument.
        BITracker.setTriggeredBy(isTicket ? "Classification_BuyTicket" :"Classification_MatchArea", match.getCompetitionName(), null, matchName, null);
        if(isTicket){
            String urlTicket = Utils.getLocaleDescription(getContext(), match.getTicketUrls());
            // Falls back to the configured buy-ticket address when the localized ticket URL is an
            // empty string.
            String url = urlTicket.isEmpty() ? AppConfigurationHandler.getInstance().getBuyTicketUrl(getContext()): urlTicket;
            BrowserHandler.openBrowser(getActivity(), url);
        }else{
            // Navigates only when the hosting context owns a navigation handler; otherwise the tap
            // just closes the dialog.
            if (getContext() instanceof FragmentNavigationHandlerOwner) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("match", match);
                ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler().navigate(AppDestinations.Destination.MATCH_AREA, bundle);
            }
        }
        // Reached in both branches, after the browser or navigation call has been made.
        dismiss();
    }
}
