/*
 * Iterates the given char array from index 0 upward, one char per nextChar call, until index
 * reaches the array length.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.CharIterator;

public final class CharArrayIterator extends CharIterator {
   public int index;
   public final char[] chars;

   public CharArrayIterator(char[] chars) {
      super();
      chars.getClass();
      this.chars = chars;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.chars.length;
   }

   @Override
   public final char nextChar() {
      try {
         return this.chars[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         // Undoing the increment keeps index at the array length after a failed call, so hasNext
         // stays false.
         --this.index;
         Logger2.e(e.getMessage());
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
