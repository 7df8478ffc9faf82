package text.codec;

/**
 * A class that offers methods to encode/decode expressions.
 * 
 */
public class TextCodec {

	/**
	 * Encodes the expression into a character sequence understandable by
	 * {@link #decode(String)} method.
	 * 
	 * @param text
	 *            expression to encode
	 * @return encoded expression
	 */
	public static String encode(final String text) {
		// new String and getBytes use the platform default charset, so encode and decode only
		// round-trip under the same default.
		final String encoded = new String(ByteCipher.encode(text, 0));
		return StringTransform.apply(encoded, "<encoding-key>");
	}

	/**
	 * Decodes the expression that was encoded by {@link #encode(String)}
	 * method.
	 * 
	 * @param text
	 *            encoded expression
	 * @return decoded expression
	 */
	public static String decode(final String text) {
		// The same key is applied on both sides, so this transform must undo itself for decode to
		// reverse encode.
		final String transformed = StringTransform.apply(text, "<encoding-key>");
		final byte[] bytes = transformed.getBytes();
		return new String(ByteCipher.decode(bytes, 0));
	}
}
