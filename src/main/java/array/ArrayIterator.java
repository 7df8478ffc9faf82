/*
 * Walks an array from first to last element as a single-use iterator. It is also its own Iterable,
 * so it works in a for-each loop but can be traversed only once.
 */
package array;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T>, Iterable<T>
{
   private final T[] array;
   private int index;

   public ArrayIterator(final T[] array)
   {
      this.array = array;
      index = 0;
   }

   @Override
   public boolean hasNext()
   {
      return index < array.length;
   }

   @Override
   public Iterator<T> iterator()
   {
      // Returns itself rather than a fresh iterator, so a second for-each over the same object
      // resumes at the current index.
      return this;
   }

   @Override
   public T next()
   {
      if (index < array.length)
      {
         return array[index++];
      }
      else
      {
         throw new NoSuchElementException();
      }
   }

   @Override
   public void remove()
   {
      throw new UnsupportedOperationException();
   }
}
