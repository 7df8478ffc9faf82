/*
 * Builds vector tokens from a token type plus a stored attribute map, and builds unnamed vector
 * tokens from raw values. The five fixed types A, B, C, D and Ans map to private subclasses that
 * each wrap one static 1x2 zero matrix, so every token of a type holds the same matrix object.
 * Other types fall back to reading tokenClass and symbol from the map.
 */
package app.vector;

import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixTokenFactory;
import app.parser.tokens.TokenType;
import calc.token.Token;

/**
 * Constructs vector tokens.
 *
 */
public class VectorTokenFactory {

    public static Token createToken(TokenType tokenType, AttributeMap attributeMap) {

        // Fixed vector types ignore tokenClass; only the default branch checks it.
        switch (tokenType) {

            case VAR_VECTOR_A:

                return new VectorAToken(attributeMap);

            case VAR_VECTOR_B:

                return new VectorBToken(attributeMap);

            case VAR_VECTOR_C:

                return new VectorCToken(attributeMap);

            case VAR_VECTOR_D:

                return new VectorDToken(attributeMap);

            case VAR_VECTOR_ANS:

                return new VectorAnsToken(attributeMap);

            default:

                String attributeName = attributeMap.getString("tokenClass");

                // Returns null unless the map was written as a vector, for example by
                // NamedVectorToken.writeTo, which puts tokenClass "vector".
                if (attributeName == null || !attributeName.equals("vector")) return null;

                String symbol = attributeMap.getString("symbol");

                // A non-empty symbol means the values live in a variable repository, so a
                // SymbolVectorToken is made; a null or empty symbol gives a NamedVectorToken that
                // keeps its own values.
                if (symbol != null && !symbol.isEmpty()) {

                    return new SymbolVectorToken(attributeMap);

                }

                return new NamedVectorToken(attributeMap);

        }

    }

    /**
     * Produces a vector holding the supplied values.
     *
     * @param values The values to place in the vector
     * @return A new vector token containing the values.
     */
    public static NamedVectorToken ofValues(ArrayExpression values) {

        return new NamedVectorToken("", values, TokenType.VAR_VECTOR);

    }

    public static NamedVectorToken ofMatrix(ExpressionList[][] matrix) {

        return new NamedVectorToken("", new ArrayExpression(matrix, false), TokenType.VAR_VECTOR);

    }

    /**
     * Created once when the class loads and passed by reference to every VectorAToken, so values
     * written into it through one A token are seen by all of them; the other four fields work the
     * same way.
     */
    private static final ArrayExpression vectorAValue = MatrixTokenFactory.zeroMatrix(1, 2);

    private static final ArrayExpression vectorBValue = MatrixTokenFactory.zeroMatrix(1, 2);

    private static final ArrayExpression vectorCValue = MatrixTokenFactory.zeroMatrix(1, 2);

    private static final ArrayExpression vectorDValue = MatrixTokenFactory.zeroMatrix(1, 2);

    private static final ArrayExpression vectorAnsValue = MatrixTokenFactory.zeroMatrix(1, 2);

    private static class VectorAToken extends NamedVectorToken {

        VectorAToken(AttributeMap attributeMap) {

            super(vectorAValue, attributeMap);

        }

    }

    private static class VectorBToken extends NamedVectorToken {

        VectorBToken(AttributeMap attributeMap) {

            super(vectorBValue, attributeMap);

        }

    }

    private static class VectorCToken extends NamedVectorToken {

        VectorCToken(AttributeMap attributeMap) {

            super(vectorCValue, attributeMap);

        }

    }

    private static class VectorDToken extends NamedVectorToken {

        VectorDToken(AttributeMap attributeMap) {

            super(vectorDValue, attributeMap);

        }

    }

    private static class VectorAnsToken extends NamedVectorToken {

        VectorAnsToken(AttributeMap attributeMap) {

            super(vectorAnsValue, attributeMap);

        }

    }

}
