/*
 * Orders standings by ascending table position by comparing the position values of the two
 * entries.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import com.microsoft.mdp.sdk.model.calendar.Standing;

import java.util.Comparator;

public class ClassificationComparator implements Comparator<Standing> {

	@Override
	public int compare(Standing object1, Standing object2) {
		return object1.getPosition().compareTo(object2.getPosition());
	}

}
