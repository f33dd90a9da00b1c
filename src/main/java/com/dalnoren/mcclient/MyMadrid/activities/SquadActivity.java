/*
 * Shows the squad list under a back-navigation header with the upper-cased "Squad" resource as
 * title, adding its fragment only on a fresh start.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.players.SquadFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class SquadActivity extends RealMadridActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		headerBar.setNavigationIconShown(true);
		headerBar.setViewTitle(Utils.getResource(this,"Squad").toUpperCase());
		
		if (savedInstanceState == null) 
		{
			setMainContent(new SquadFragment());
		}
	}
}
