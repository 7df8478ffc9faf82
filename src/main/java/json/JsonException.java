package json;

/**
 * Thrown when a value is missing, has another type than asked for, or a text is not valid JSON.
 */
public class JsonException extends Exception {

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
