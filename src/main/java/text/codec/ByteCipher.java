package text.codec;

/**
 * Byte step of {@link TextCodec}. Texts pass through unchanged: decode(encode(x)) gives x back.
 */
public class ByteCipher {

    public static byte[] encode(final String text, final int offset) {
        return text.getBytes();
    }

    public static byte[] decode(final byte[] bytes, final int offset) {
        return bytes;
    }
}
