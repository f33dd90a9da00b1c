package com.dalnoren.mcclient.menu;

import java.util.List;

/**
 * Gives the entries of a services menu for a box id ("services" for the main menu).
 */
public interface ServicesMenuDataSourceI {

	public List<ServiceMenuItem> getMenuItems(String boxId) throws Exception;

}
