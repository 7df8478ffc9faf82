/*
 * Keeps attributes in insertion order in a LinkedHashMap, and its typed getters convert stored
 * values on read. Numbers and booleans may be stored as their own types or as strings, and a
 * nested map of another kind becomes an AttributeMap when read. has, hasKey and contains are one
 * check under three names, and so are require, requireKeys and requireKey.
 */
package jsonmodel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tokens.json.JsonFormatException;

/**
 * String-keyed map that tokens are written to and read back from. Nested maps stay AttributeMaps
 * and nested arrays stay Lists, in memory.
 */
public class AttributeMap extends LinkedHashMap<String, Object> {

    public AttributeMap() {
    }

    public AttributeMap(Map<String, ?> map) {
        super(map);
    }

    public boolean has(String key) {
        return containsKey(key);
    }

    public boolean hasKey(String key) {
        return containsKey(key);
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    /**
     * Throws JsonFormatException naming the first key that is absent.
     */
    public void require(String... keys) {
        // Keys are checked in the order given and the first absent one stops the loop; a key
        // stored with a null value counts as present.
        for (String key : keys) {
            if (!containsKey(key)) {
                throw new JsonFormatException(this, key);
            }
        }
    }

    public void requireKeys(String... keys) {
        require(keys);
    }

    public void requireKey(String key) {
        require(key);
    }

    /**
     * Null for an absent key.
     */
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public int getInt(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            // intValue truncates, so 3.9 reads as 3.
            return ((Number) value).intValue();
        }
        // A non-number goes through its text: "42" gives 42, while an absent key gives the text
        // "null" and parseInt throws NumberFormatException.
        return Integer.parseInt(String.valueOf(value));
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // parseBoolean is true only for "true" in any letter case, so an absent key or any other
        // text reads as false.
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return containsKey(key) ? getBoolean(key) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getList(String key) {
        // An absent key gives null; a value that is not a List fails with ClassCastException only
        // when it is used as one.
        return (List<Object>) get(key);
    }

    @SuppressWarnings("unchecked")
    public AttributeMap getObject(String key) {
        Object value = get(key);
        if (value == null || value instanceof AttributeMap) {
            return (AttributeMap) value;
        }
        // Any other Map is copied into a new AttributeMap, so changes to the result do not reach
        // the stored value; a non-map value fails the cast.
        return new AttributeMap((Map<String, ?>) value);
    }

    public AttributeMap getMap(String key) {
        return getObject(key);
    }

    public AttributeMap getArray(String key) {
        return getObject(key);
    }
}
