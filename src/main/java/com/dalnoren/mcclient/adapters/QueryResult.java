/*
 * Holds a total result count, a page count and one page of entries; the page count is derived when
 * none is given.
 */
package com.dalnoren.mcclient.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class for a query result
 * 
 * 
 */
public class QueryResult {
	
	private long totalResult;
	private long totalPages;
	private List<?> entries;
	
	
	
	public QueryResult(long totalResult, List<?> entries){
		this(totalResult, -1, entries);
	}
	
	
	public QueryResult(long totalResult, long totalPages, List<?> entries){
		this.totalResult = totalResult;
		this.totalPages = totalPages;

		this.entries = entries;
		if (entries == null){
			entries = new ArrayList<Object>(0);
		}
		
		// -1 asks for a derived count. For example, 45 results with 20 entries gives ceil(2.25) =
		// 3 pages; zero results or no entries gives 0.
		if (totalPages == -1){
			this.totalPages = 0;
			if (totalResult > 0 && entries.size() > 0){
				this.totalPages = (long) Math.ceil((double) totalResult / (double) entries.size());
			}
		}
	}


	public long getTotalResult() {
		return totalResult;
	}


	public long getTotalPages() {
		return totalPages;
	}


	public List<?> getEntries() {
		return entries;
	}
	
	

}
