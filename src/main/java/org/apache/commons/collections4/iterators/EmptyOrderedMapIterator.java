/*
 * A shared empty ordered map iterator. emptyOrderedMapIterator returns the single INSTANCE, and
 * all behaviour comes from AbstractEmptyMapIterator.
 */
package org.apache.commons.collections4.iterators;

import org.apache.commons.collections4.OrderedMapIterator;
import org.apache.commons.collections4.ResettableIterator;

public class EmptyOrderedMapIterator<K, V> extends AbstractEmptyMapIterator<K, V> implements OrderedMapIterator<K, V>, ResettableIterator<K> {
   public static final OrderedMapIterator INSTANCE = new EmptyOrderedMapIterator();

   public static <K, V> OrderedMapIterator<K, V> emptyOrderedMapIterator() {
      return INSTANCE;
   }
}
