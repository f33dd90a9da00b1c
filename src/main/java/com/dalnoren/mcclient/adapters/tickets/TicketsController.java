/*
 * Fetches ticket shops and per-product ticket lists through the application controller's command
 * interface, and caches them in the shared instance. send_GetShops issues command 510 and, on
 * success, replaces both the shop list and the name-keyed map. getShop and getShops only read that
 * cache, so they return null until a fetch succeeds. send_GetTickets issues command 540 with the
 * product name and stores the result under that name for getTickets. clearCache empties all three
 * caches.
 */
package com.dalnoren.mcclient.adapters.tickets;

import android.util.Log;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketsController extends CommonAbstractDataController
{
	/**
	 * Singleton instance
	 */
	private static TicketsController instance = new TicketsController();
		
	private List<TicketsShopConfVO> shops = null;
	private Map<String, TicketsShopConfVO> shopsMap = null;

	private Map<String, List<Ticket>> ticketsMap = new HashMap<String,  List<Ticket>>();
		
	public static TicketsController getInstance()
	{
		return instance;
	}

	private TicketsController()
	{
	}

	public TicketsShopConfVO getShop(String shopName)
	{
		return shopsMap != null ? shopsMap.get(shopName) : null;
	}
	
	public List<TicketsShopConfVO> getShops() {
		return shops;
	}

	/**
	 * Get shops
	 */
	public List<TicketsShopConfVO> send_GetShops()
	{				
		List<TicketsShopConfVO> result = new ArrayList<TicketsShopConfVO>();
		Map<String, TicketsShopConfVO> map = new HashMap<String, TicketsShopConfVO>();
		
		try
		{
			// Each response row is read by position as name, label, URL and icon URL. A short row
			// or a non-string value throws and lands in the catch below.
			Object[][] response = appController.getCommandResponseData((short) 510, (Object[][])null);				
			
			TicketsShopConfVO shop;
			for (Object[] shopData : response)
			{
				shop = new TicketsShopConfVO();
				shop.setName((String) shopData[0]);
				shop.setLabel((String) shopData[1]);
				shop.setUrl((String) shopData[2]);
				shop.setIconUrl((String) shopData[3]);
								
				result.add(shop);
				// With duplicate names, the later shop replaces the earlier one in the map, but
				// both stay in the list.
				map.put(shop.getName(), shop);
			}				
			
			// The cache fields are assigned only after every row has parsed. A failure midway
			// leaves the previous cache in place, while the partly filled list is still returned.
			this.shopsMap = map;
			this.shops = result;
			
		} catch (Exception e)
		{
			Log.e("Shop", "Error getting shops ", e);
		}
		
		return result;
	}

	public List<Ticket> getTickets(String productName)
	{
		return ticketsMap.get(productName);
	}

	/**
	 * Get tickets of a product
	 */
	public List<Ticket> send_GetTickets(String productName) throws GProtocolException
	{				
		List<Ticket> result = new ArrayList<TicketsController.Ticket>();
				
		Object[][] params = new Object[][] {
				{productName} };
				
		// Unlike send_GetShops, errors reach the caller here, and the cached entry for the product
		// is left unchanged.
		Object[][] response = appController.getCommandResponseData((short) 540, params);				
			
		Ticket ticket;
		for (Object[] shopData : response)
		{
			ticket = new Ticket();
			ticket.setTicketName((String) shopData[0]);
			ticket.setTicketPrice((String) shopData[1]);
			result.add(ticket);
		}								
		
		// This replaces any earlier list for the same product name.
		ticketsMap.put(productName, result);
		
		return result;
	}

	public void clearCache()
	{
		ticketsMap.clear();
		
		if (shops != null)
		{
			// The list is cleared before being dropped, which also empties the list object that
			// send_GetShops and getShops handed out earlier.
			shops.clear();
			shops = null;
		}

		if (shopsMap != null)
		{
			shopsMap.clear();
			shopsMap = null;
		}
		
	}

	/**
	 * This is an inner, non-static class, so creating a Ticket needs an enclosing
	 * TicketsController instance.
	 */
	public class Ticket
	{
		private String ticketName;
		private String ticketPrice;

		public String getTicketName()
		{
			return ticketName;
		}

		public void setTicketName(String ticketName)
		{
			this.ticketName = ticketName;
		}

		public String getTicketPrice()
		{
			return ticketPrice;
		}

		public void setTicketPrice(String ticketPrice)
		{
			this.ticketPrice = ticketPrice;
		}
	}
}
