/*
 * A shared empty MapIterator. emptyMapIterator returns the single INSTANCE for any key and value
 * types, and every behaviour is inherited from AbstractEmptyMapIterator.
 */
package org.apache.commons.collections4.iterators;

import org.apache.commons.collections4.MapIterator;
import org.apache.commons.collections4.ResettableIterator;

public class EmptyMapIterator<K, V> extends AbstractEmptyMapIterator<K, V> implements MapIterator<K, V>, ResettableIterator<K> {
   public static final MapIterator INSTANCE = new EmptyMapIterator();

   public static <K, V> MapIterator<K, V> emptyMapIterator() {
      return INSTANCE;
   }
}
