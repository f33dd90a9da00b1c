/*
 * Fills the referee screen: it inflates the layout, looks up its seven text fields and, when
 * CompetitionsDataController returns a referee, writes the name and six counts into them.
 */
package com.dalnoren.mcclient.activities.piorinfomatch;

import android.view.View;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.Referee;
import com.dalnoren.mcclient.view.CustomTextView;

/**
 * Concrete activity for referee section
 */
public class BaseRefereeActivity extends CommonAbstractActivity {
	
	CompetitionsDataController controller = CompetitionsDataController.getInstance();
	
	@Override
	protected String getSectionNameForHeader() {
		return null;	
	}
	
	/**
	 * Builds the screen with the referee information
	 */
	@Override
	protected View generateConcreteContent() {
		
		View v = getLayoutInflater().inflate(R.layout.priorinfomatch_referee_main_layout,
                null);
		Referee referee = controller.getReferee();
		
		CustomTextView name = (CustomTextView)v.findViewById(R.id.name);
		CustomTextView matches = (CustomTextView)v.findViewById(R.id.matches);
		CustomTextView fouls = (CustomTextView)v.findViewById(R.id.fouls);
		CustomTextView penalties = (CustomTextView)v.findViewById(R.id.penalties);
		CustomTextView yellow = (CustomTextView)v.findViewById(R.id.yellowCards);
		CustomTextView doubleYellow = (CustomTextView)v.findViewById(R.id.doubleYellow);
		CustomTextView red = (CustomTextView)v.findViewById(R.id.redCards);
		
		// With no referee the fields keep whatever text the layout gives them.
		if (referee!=null){
			name.setText(referee.getRefereeName());
			// Concatenating with an empty string turns each numeric count into text before it is
			// set.
			matches.setText(""+referee.getMatches());
			fouls.setText(""+referee.getFouls());
			penalties.setText(""+referee.getPenalties());
			yellow.setText(""+referee.getYellowCards());
			doubleYellow.setText(""+referee.getDoubleYellowRedCards());
			red.setText(""+referee.getRedCards());
		}
		return v;
	}

	@Override
	protected String getNavigationPath() {
		return null;
	}

}
