package jsonmodel;

/**
 * A token written out on its own; it reads back as the AttributeMap it wraps.
 */
public class JsonDocument extends AttributeMap {

    public JsonDocument(AttributeMap map) {
        super(map);
    }
}
