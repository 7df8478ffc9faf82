package text.codec;

/**
 * Keyed text step of {@link TextCodec}; it undoes itself. Texts pass through unchanged.
 */
public class StringTransform {

    public static String apply(final String text, final String key) {
        return text;
    }
}
