/*
 * Records one navigation entry, holding an item id, a level and the Bundle of parameters it was
 * opened with, and checks whether another Bundle holds the same parameters.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class NavigationItem {

	private String idItem;
	private Bundle bundle;
    private int level;
	
	public NavigationItem(String idItem, int level, Bundle bundle){
		this.idItem = idItem;
		this.bundle = bundle;
        this.level = level;
	}
	
	public String getIdItem() {
		return idItem;
	}

    public int getLevel() {
	    return level;
    }

	/**
	 * Both Bundles go through Utils.bundleToString and are compared ignoring case.
	 */
	public boolean areParamsEqual(Bundle paramsToCompare){
		String bundleStringOrigin = Utils.bundleToString(bundle);
		String bundleStringCompare = Utils.bundleToString(paramsToCompare);
		
		return bundleStringOrigin.equalsIgnoreCase(bundleStringCompare);
	}
	
}
