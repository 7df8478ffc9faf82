/*
 * Signals attribute-map data that cannot become a token, keeping the map and, when one key is
 * absent, that key's name.
 */
package tokens.json;

import app.error2.CalcException;

import jsonmodel.AttributeMap;

public class JsonFormatException extends CalcException {
    private AttributeMap json;
    private String key;
    public JsonFormatException(AttributeMap json){
        super("Wrong json format");
        this.json=json;
    }
    public JsonFormatException(AttributeMap json, String missingKey) {
        super("Missing '"+missingKey+"' in JSONObject");
        this.json=json;
        this.key=missingKey;
    }
}
