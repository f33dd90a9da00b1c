/*
 * A shared empty ordered iterator, returned by emptyOrderedIterator. hasNext and hasPrevious are
 * always false, and element operations defer to AbstractEmptyIterator.
 */
package org.apache.commons.collections4.iterators;

import app.iterators.AbstractEmptyIterator;

import org.apache.commons.collections4.OrderedIterator;
import org.apache.commons.collections4.ResettableIterator;

public class EmptyOrderedIterator<E> extends AbstractEmptyIterator<E> implements OrderedIterator<E>, ResettableIterator<E> {
   public static final OrderedIterator INSTANCE = new EmptyOrderedIterator();

   public static <E> OrderedIterator<E> emptyOrderedIterator() {
      return INSTANCE;
   }

   @Override
   public void add(E o) {
      super.add(o);
      // If the superclass call returns, throw null raises a NullPointerException, so add never
      // completes normally.
      throw null;
   }

   @Override
   public E next() {
      super.next();
      throw null;
   }

   @Override
   public E previous() {
      super.previous();
      throw null;
   }

   @Override
   public void remove() {
      super.remove();
      throw null;
   }

   @Override
   public void set(E o) {
      super.set(o);
      throw null;
   }

   @Override
   public boolean hasNext() {
      return false;
   }

   @Override
   public boolean hasPrevious() {
      return false;
   }

   /**
    * With no elements the cursor sits before index 0, so nextIndex is 0 and previousIndex is -1.
    */
   public int nextIndex() {
      return 0;
   }

   public int previousIndex() {
      return -1;
   }

   /**
    * Nothing to rewind, since no position ever moves.
    */
   @Override
   public void reset() {
   }
}
