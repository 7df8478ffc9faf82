/*
 * Rebuilds tokens from attribute maps and copies tokens by round-tripping them through one.
 * fromJson requires a "type" entry, then offers the map to a fixed chain of factories and returns
 * the first non-null token, with plain string tokens as the last case. copyToken writes a token
 * with writeTo and reads it back, so a copy carries exactly what writeTo stores and the matching
 * factory restores. readTokenList turns the "tokens" list into an expression and only afterwards
 * lets each token resolve its links to the others.
 */
package tokens.json;

import app.expr.ExpressionList;

import app.matrix.DeterminantTokens;

import app.matrix.MatrixTokenFactory;

import app.parser.tokens.TokenType;

import app.vector.VectorTokenFactory;

import calc.token.BlockTokens;

import calc.token.StringToken;

import calc.token.Token;

import components.ComponentFactory;

import function.FunctionFactory;

import operators.OperatorToken;

import java.util.List;

import jsonmodel.AttributeMap;

import mathexpr.VariableFactory;

import tokens.numeric.TokenFactory;

/**
 * The JSON parser defines various ways to create tokens using a set of static methods
 *
 * It is needed to deserialize and copy tokens.
 */
public class TokenParser {

    public static Token copyToken(Token token) {
        AttributeMap json = new AttributeMap();
        token.writeTo(json);
        return fromJson(json);
    }

    public static Token fromJson(AttributeMap json) {
        if (!json.has("type")){
            throw new JsonFormatException(json);
        }
        // Enum valueOf throws IllegalArgumentException for a name that matches no TokenType
        // constant, before any factory runs.
        TokenType type = TokenType.valueOf(json.getString("type"));

        // The factory order is a rule: the first one that returns a token wins, so a factory that
        // accepts a map shadows every later one for it.
        Token token = DeterminantTokens.readDetToken(json);
        if (token != null) return token;

        token = FunctionFactory.createFunction(type, json);
        if (token != null) return token;
        token = ComponentFactory.createComponent(type, json);
        if (token != null) return token;

        token = TokenFactory.numericToken(type, json);
        if (token != null) return  token;

        token = mathexpr.ConstantFactory.deserialize(type, json);
        if (token != null) return token;

        token = MatrixTokenFactory.createMatrixToken(type, json);
        if (token != null) return  token;

        token = VectorTokenFactory.createToken(type, json);
        if (token != null) return token;

        token = VariableFactory.create(type, json);
        if (token != null) return token;

        token = BlockTokens.createIfEmpty(type, json);
        if (token != null) return token;

        token = calc.token.TokenFactory.create(type, json);
        if (token != null) return token;

        token = OperatorToken.createOperator(type, json);
        if (token != null) return token;

        // STRING is handled here only after every factory above has returned null.
        if (type==TokenType.STRING){
            return new StringToken(json);
        }

        // Reached when the type is valid but no factory recognised the map.
        throw new JsonFormatException(json);
    }

    /**
     * Parses JSON as list of tokens
     * @param json JSON
     * @return ExpressionList
     */
    public static ExpressionList readTokenList(AttributeMap json) {
        ExpressionList result = new ExpressionList();
        List<?> leafsJson = json.getList("tokens");

        for(int i=0; i< leafsJson.size(); i++ ){
            Object obj=leafsJson.get(i);
            // Every element must be a nested map; a single other element, such as a bare string,
            // rejects the whole list and reports the outer map.
            if (!(obj instanceof AttributeMap)){
                throw new JsonFormatException(json);
            }
            result.add(TokenParser.fromJson((AttributeMap)obj));
        }

        //Update dependencies
        for (Token token : result){
            // Runs as a second pass over the finished list so a token can refer to tokens that
            // appear after it.
            token.resolveDependencies(result);
        }

        return result;
    }

}
