/*
 * Index-based read contract over a byte buffer: getters for each primitive type and for strings,
 * plus the backing array and a limit.
 */
package unnamed;

public interface ByteReader {
   byte [] data();

   byte get(int index);

   short getShort(int index);

   int getInt(int index);

   long getLong(int index);

   float getFloat(int index);

   double getDouble(int index);

   int limit();

   String getString(int index,int len);

}
