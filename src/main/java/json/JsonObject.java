/*
 * Wraps an org.json JSONObject and turns its checked JSONException into JsonException, so callers
 * handle one exception type. Values passed to put go through unwrap, which swaps a JsonObject or
 * JsonArray for the org.json object inside. Nested reads wrap the returned org.json object again,
 * so no copy is made in this class.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object over org.json. Nested objects and arrays are read back as JsonObject and
 * JsonArray.
 */
public class JsonObject {
    /**
     * Package-private so that unwrap, and JsonArray in this package, can reach the wrapped object
     * directly.
     */
    final JSONObject json;

    public JsonObject() {
        this(new JSONObject());
    }

    /**
     * Text that is not a JSON object, such as "[1]", fails in the org.json parser and comes back
     * as JsonException.
     */
    public JsonObject(String text) throws JsonException {
        try {
            this.json = new JSONObject(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    JsonObject(JSONObject json) {
        this.json = json;
    }

    /** JsonObject and JsonArray values are stored as the JSON they hold. */
    public JsonObject put(String name, Object value) throws JsonException {
        try {
            json.put(name, unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    public JsonObject putInt(String name, int value) throws JsonException {
        // The int is boxed to Integer and stored through put, so org.json keeps it as a number.
        return put(name, value);
    }

    public boolean has(String name) {
        return json.has(name);
    }

    /** The nested object stored under the name. */
    public JsonObject get(String name) throws JsonException {
        try {
            return new JsonObject(json.getJSONObject(name));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        try {
            return new JsonArray(json.getJSONArray(name));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String name) throws JsonException {
        try {
            // A missing key or a value org.json cannot turn into an int comes back as
            // JsonException.
            return json.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(String name) throws JsonException {
        try {
            return json.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Anything other than the two wrappers passes through unchanged, so strings, numbers and null
     * reach org.json as given.
     */
    static Object unwrap(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).json;
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).json;
        }
        return value;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
