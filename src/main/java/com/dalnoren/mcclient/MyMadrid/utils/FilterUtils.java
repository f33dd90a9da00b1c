package com.dalnoren.mcclient.MyMadrid.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List filtering with a {@link Filter}: the items for which evaluate returns true are kept.
 */
public class FilterUtils {

	private FilterUtils() {
	}

	/**
	 * Returns a new list with the selected items, in their order; a null list gives an empty one.
	 */
	public static <T> List<T> filter(List<T> items, Filter<T> filter) {
		List<T> result = new ArrayList<>();
		if (items != null) {
			for (T item : items) {
				if (filter.evaluate(item)) {
					result.add(item);
				}
			}
		}
		return result;
	}

	/**
	 * Removes from the given list, in place, every item that is not selected, and returns that
	 * same list.
	 */
	public static <T, L extends List<T>> L filterSelf(L items, Filter<T> filter) {
		if (items == null) {
			return null;
		}
		Iterator<T> iterator = items.iterator();
		while (iterator.hasNext()) {
			if (!filter.evaluate(iterator.next())) {
				iterator.remove();
			}
		}
		return items;
	}
}
