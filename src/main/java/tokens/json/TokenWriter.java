/*
 * Serializes expressions and single tokens into attribute maps. fillJson reindexes and prunes the
 * list, writes each token into its own map under "tokens" and adds a version tag; this is the
 * shape TokenParser.readTokenList reads back.
 */
package tokens.json;

import java.util.ArrayList;

import java.util.List;

import app.convert.ExpressionUtils;

import app.expr.ExpressionList;

import calc.token.Token;

import jsonmodel.AttributeMap;

import jsonmodel.JsonDocument;

public class TokenWriter {
    /**
     * Returns JSON representation of expression
     * @param tokens - expression
     * @return JSONObject
     */
    public static AttributeMap toJson(ExpressionList tokens){
        AttributeMap json=new AttributeMap();
        fillJson(tokens, json);
        return json;
    }

    public static AttributeMap fillJson(ExpressionList tokens, AttributeMap json){
        // Runs before any token is written, so the maps reflect the reindexed and pruned list.
        ExpressionUtils.reindex(tokens);
        ExpressionUtils.pruneChildren(tokens);

        List<AttributeMap> leafsList = new ArrayList<>();

        for (Token token: tokens){
            AttributeMap leafJson=new AttributeMap();
            token.writeTo(leafJson);
            leafsList.add(leafJson);
        }

        json.put("tokens", leafsList);
        // TokenParser.readTokenList does not read this tag.
        json.put("version", "2.0");
        return json;
    }

    /**
     * Returns JSON representation of token
     * @param token - token
     * @return JSONObject
     */
    public static JsonDocument tokenToJson(Token token){
        // Writes one token directly, with no reindexing, pruning or "tokens" wrapper.
        AttributeMap json = new AttributeMap();
        token.writeTo(json);
        return new JsonDocument(json);
    }
}
