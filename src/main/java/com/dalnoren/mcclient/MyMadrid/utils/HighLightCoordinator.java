/*
 * Keeps a highlight in one named view group among the registered views.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

import java.util.ArrayList;
import java.util.List;

public class HighLightCoordinator {

	private List<HighLightCoordinable> mCoordinables = new ArrayList<HighLightCoordinable>();
	
	/**
	 * The first registered coordinable that accepts the id decides the winning name. Every
	 * coordinable whose name differs, compared ignoring case, clears its highlight. If none
	 * accepts the id, nothing is cleared.
	 */
	public void highLight(String idItem){
		String viewToFilter = null;
		
		for (HighLightCoordinable coordinable : mCoordinables) {
			if (coordinable.canBeHighLighted(idItem)) {
				viewToFilter = coordinable.getCoordinatableName();
				break;
			}
		}

		if (viewToFilter != null) {
			for (HighLightCoordinable coordinable : mCoordinables) {
				if(!coordinable.getCoordinatableName().equalsIgnoreCase(viewToFilter)){
					coordinable.clearPreviousHighLighted();					
				}
			}
		} 
	}
	
	public void addCoordinableView(HighLightCoordinable coordinable){
		mCoordinables.add(coordinable);
	}

}
