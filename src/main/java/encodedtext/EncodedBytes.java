/*
 * Wraps a byte array: fromEncoded stores the default-charset bytes of TextCodec.decode's output,
 * and decode() returns TextCodec.encode of those bytes read back as a String.
 */
package encodedtext;

import text.codec.TextCodec;

public class EncodedBytes {

    private final byte[] bytes;

    public EncodedBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Construct bytes from encoded text.
     */
    public static EncodedBytes fromEncoded(String encodedText) {
        return new EncodedBytes(TextCodec.decode(encodedText).getBytes());
    }

    public String decode() {
        return TextCodec.encode(new String(bytes));
    }
}
