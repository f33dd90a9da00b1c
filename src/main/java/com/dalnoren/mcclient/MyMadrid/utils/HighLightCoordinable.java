/*
 * Lets a view say whether it owns an item, drop its highlight and give its name.
 */
package com.dalnoren.mcclient.MyMadrid.utils;

public interface HighLightCoordinable {

	public boolean canBeHighLighted(String idItem);

	public void clearPreviousHighLighted();
	
	public String getCoordinatableName();	

}
