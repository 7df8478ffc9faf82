/*
 * Reads the remaining bytes of a ByteBuffer as an InputStream. Every read advances the buffer's
 * own position, so any other holder of the buffer sees those bytes as consumed.
 */
package array;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream
{
   protected final ByteBuffer buffer;
   
   public ByteBufferInputStream(final ByteBuffer buffer)
   {
      this.buffer = buffer;
   }


   @Override
   public int available()
   {
      return buffer.remaining();
   }

   @Override
   public int read()
   {
      // The 0xFF mask turns negative bytes into 128 to 255, which keeps -1 free to signal end of
      // stream.
      return buffer.hasRemaining() ? (buffer.get() & 0xFF) : -1;
   }

   @Override
   public int read(final byte[] bytes, final int off, final int len)
   {
      if (!buffer.hasRemaining())
         return -1;

      // Caps the copy at what remains, so asking for 100 bytes with 30 left copies 30 and returns
      // 30.
      final int readLen = Math.min(len, buffer.remaining());
      buffer.get(bytes, off, readLen);
      return readLen;
   }
}
