/*
 * Reads an input stream fully into a string in the given charset.
 */
package fileio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class StreamUtil {

    /**
     * Reads the stream to its end; the caller closes it.
     */
    public static String readString(InputStream in, Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // All bytes are gathered before decoding, so a multi-byte character split across two
        // 8192-byte reads still decodes correctly.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }
}
