package com.dalnoren.mcclient.billing;

/**
 * A purchase of a product: its SKU, token and the developer payload sent with the purchase.
 */
public class Purchase {

	private String sku;

	private String token;

	private String developerPayload;

	public Purchase(String sku, String token, String developerPayload) {
		this.sku = sku;
		this.token = token;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getToken() {
		return token;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
