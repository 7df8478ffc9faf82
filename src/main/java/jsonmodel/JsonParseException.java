package jsonmodel;

/**
 * Thrown when a text is not a JSON object.
 */
public class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }
}
