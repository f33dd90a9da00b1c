package com.dalnoren.mcclient.adapters.tickets;

/**
 * An entry of the ticket shop: name, label, icon and the address of the shop page.
 */
public class TicketsShopConfVO {

	private String iconUrl;

	private String label;

	private String name;

	private String url;

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
