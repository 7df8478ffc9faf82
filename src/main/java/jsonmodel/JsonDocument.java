/*
 * Parses and prints JSON with a shared Jackson ObjectMapper, holding the result as an
 * AttributeMap. Parsing reads the text into a plain Map and rebuilds it with nested, so each
 * object level becomes an AttributeMap and each array an ArrayList, the types AttributeMap's
 * getters expect. toString turns the map back into JSON through the same mapper.
 */
package jsonmodel;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A token written out on its own; it reads back as the AttributeMap it wraps. Its text form is
 * JSON.
 */
public class JsonDocument extends AttributeMap {

    /**
     * A configured ObjectMapper is thread-safe, so one static instance serves every document.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public JsonDocument(AttributeMap map) {
        super(map);
    }

    /**
     * Reads a JSON object text. Nested objects become AttributeMaps, as they were when written.
     */
    @SuppressWarnings("unchecked")
    public JsonDocument(String json) throws JsonParseException {
        try {
            // Text whose top level is not an object, such as an array, fails in readValue and is
            // reported as JsonParseException with Jackson's message.
            for (Map.Entry<String, Object> e : ((Map<String, Object>) MAPPER.readValue(json, Map.class)).entrySet()) {
                put(e.getKey(), nested(e.getValue()));
            }
        } catch (JsonProcessingException e) {
            throw new JsonParseException(e.getOriginalMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static Object nested(Object value) {
        // Recursion follows the nesting depth; strings, numbers, booleans and null come back as
        // Jackson produced them.
        if (value instanceof Map) {
            AttributeMap map = new AttributeMap();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), nested(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(nested(item));
            }
            return list;
        }
        return value;
    }

    public Map<String, Object> toMap() {
        // Returns this map itself, not a copy.
        return this;
    }

    @Override
    public String toString() {
        try {
            return MAPPER.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            // toString cannot throw a checked exception, so a serialization failure is wrapped in
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
