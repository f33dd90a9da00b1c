/*
 * Callback interface that receives a competition and a season number.
 */
package com.dalnoren.mcclient.activities.competitions;

import com.dalnoren.mcclient.adapters.competitions.Competition;

public interface OnCompetitionsChangedListener {
	public void competitionsChanged(Competition comp, int seasonNumber);
}
