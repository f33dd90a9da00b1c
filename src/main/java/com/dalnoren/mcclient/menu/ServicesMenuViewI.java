/*
 * Operations shared by the service menu views: add one item, register a delegate and a data
 * source, and refresh.
 */
package com.dalnoren.mcclient.menu;

public interface ServicesMenuViewI {

	public boolean addNewService(ServiceMenuItem serviceItem);

	public void registerMenuDelegate(ServicesMenuDelegate delegate);

	public void registerMenuDataSource(ServicesMenuDataSourceI dataSource);

	public void refreshService(String productId);

	public void refreshServices();

}
