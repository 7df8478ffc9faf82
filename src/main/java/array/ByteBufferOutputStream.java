/*
 * Writes bytes into a ByteBuffer at its current position. When there is no room left,
 * ByteBuffer.put throws BufferOverflowException instead of growing the buffer.
 */
package array;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ByteBufferOutputStream extends OutputStream
{
   protected final ByteBuffer buffer;

   public ByteBufferOutputStream(final ByteBuffer buffer)
   {
      this.buffer = buffer;
   }


   @Override
   public void write(final int b)
   {
      // The cast keeps only the low 8 bits of the int.
      buffer.put((byte)b);
   }

   @Override
   public void write(final byte[] bytes, final int off, final int len)
   {
      buffer.put(bytes, off, len);
   }
}
