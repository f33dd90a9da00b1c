package com.dalnoren.mcclient.MyMadrid.utils;

/**
 * Generic interface for list filtering operations.
 *
 * @param <T> type of the items to filter
 */
public interface Filter<T> {

	/**
	 * Indicates if an item should be selected from a list.
	 *
	 * @param item item to evaluate
	 * @return true if the item should be selected false otherwise
	 */
	public boolean evaluate(T item);
}
