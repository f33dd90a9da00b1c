package com.dalnoren.mcclient.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The products the user owns, by SKU.
 */
public class Inventory {

	private Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
