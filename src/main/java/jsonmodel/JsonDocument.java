package jsonmodel;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

/**
 * A token written out on its own; it reads back as the AttributeMap it wraps. Its text form is
 * JSON.
 */
public class JsonDocument extends AttributeMap {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public JsonDocument(AttributeMap map) {
        super(map);
    }

    /**
     * Reads a JSON object text.
     */
    @SuppressWarnings("unchecked")
    public JsonDocument(String json) throws JsonParseException {
        try {
            putAll(MAPPER.readValue(json, Map.class));
        } catch (JsonProcessingException e) {
            throw new JsonParseException(e.getOriginalMessage());
        }
    }

    public Map<String, Object> toMap() {
        return this;
    }

    @Override
    public String toString() {
        try {
            return MAPPER.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
