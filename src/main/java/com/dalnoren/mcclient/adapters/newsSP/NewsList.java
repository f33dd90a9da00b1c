/*
 * Wraps the news items that Gson parses from one page response, and lets later pages be appended
 * to the same list.
 */
package com.dalnoren.mcclient.adapters.newsSP;

import java.util.ArrayList;
import java.util.List;

public class NewsList {

	List<NewItemList> news = new ArrayList<NewItemList>();

	public void setNewsList(List<NewItemList> news) {
		this.news = news;
	}

	public List<NewItemList> getNewsList() {
		return news;
	}

	/**
	 * Appends to the current list object in place, so the argument must be non-null.
	 */
	public void addNewItemList(List<NewItemList> news) {
		this.news.addAll(news);
	}
}
