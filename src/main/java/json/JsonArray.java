package json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array over org.json. Nested objects and arrays are read back as JsonObject and
 * JsonArray.
 */
public class JsonArray {
    final JSONArray json;

    public JsonArray() {
        this(new JSONArray());
    }

    JsonArray(JSONArray json) {
        this.json = json;
    }

    /** JsonObject and JsonArray values are stored as the JSON they hold. */
    public JsonArray put(Object value) {
        json.put(JsonObject.unwrap(value));
        return this;
    }

    public int length() {
        return json.length();
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        try {
            return new JsonObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonArray getJsonArray(int index) throws JsonException {
        try {
            return new JsonArray(json.getJSONArray(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
