package app.vector;

import jsonmodel.AttributeMap;
import app.config.EvaluationConfig;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.parser.tokens.TokenType;
import mathexpr.VariableRepository;
import app.convert.ExpressionConverter;

/**
 * A token that implements a vector type which has a name.
 *
 */
public class NamedVectorToken extends MatrixToken {

    /**
     * When true, isVector returns false and isList returns true.
     */
    private boolean nonVector = false;

    private ArrayExpression values;

    /**
     * The array is held by reference. setMatrix calls assignFrom on this held object and never
     * replaces the reference.
     */
    public NamedVectorToken(String symbol, ArrayExpression values, TokenType tokenType) {

        super(symbol, tokenType);

        this.values = values;

    }

    /**
     * Defaults to one row of three entries.
     */
    public NamedVectorToken(String vectorName, TokenType tokenType) {

        super(vectorName, tokenType);

        this.values = new ArrayExpression(1, 3);

    }

    public NamedVectorToken(ArrayExpression values, AttributeMap attributeMap) {

        super(attributeMap);

        this.values = values;

    }

    /**
     * Values come from VALUE_KEY when present, otherwise one row of three entries. NON_VECTOR
     * defaults to false.
     */
    public NamedVectorToken(AttributeMap attributeMap) {

        super(attributeMap);

        if (attributeMap.contains(VALUE_KEY)) {

            this.values = new ArrayExpression(attributeMap.getObject(VALUE_KEY));

        } else {

            this.values = new ArrayExpression(1, 3);

        }

        if (attributeMap.contains(NON_VECTOR)) {

            this.nonVector = attributeMap.getBoolean(NON_VECTOR, false);

        }

    }

    /**
     * The cache is ignored because the values are held by the token.
     */
    @Override
    public ArrayExpression matrixFor(VariableRepository cache) {

        // vectors store their own values.

        return values;

    }

    /**
     * Vectors are not scalars.
     *
     * @return False because vectors are not scalars.
     */
    public boolean isScalar() {

        return false;

    }

    /**
     * The vector's value, being a member of the vector token, must be set directly
     * from the inside of the token.
     *
     * @param matrix The values to assign.
     * @param cache  The variable holding the values of all variables.
     */
    @Override
    public void setMatrix(ArrayExpression matrix, VariableRepository cache) {

        values.assignFrom(matrix);

    }

    @Override
    public String formatWith(EvaluationConfig evaluationConfig) {

        // With zero rows the result is "{}". Otherwise only row 0 is printed; for example, a row
        // of 1, 2, 3 gives "{1,2,3}".
        // The printer from the config is passed as the variable repository.
        ArrayExpression matrix = matrixFor(evaluationConfig.getPrinter());

        if (matrix.countRows() == 0) return "{}";

        StringBuilder cache = new StringBuilder();

        cache.append('{');

        ExpressionList[] row = matrix.getRow(0);

        for (int j = 0; j < row.length; j++) {

            if (j != 0) cache.append(",");

            cache.append(ExpressionConverter.toStringWithContext(row[j], evaluationConfig));

        }

        cache.append("}");

        return cache.toString();

    }

    /**
     * Marks a vector as a non vector type.
     *
     * @param nonVector True to mark the vector as a non vector.
     */
    public void setNonVector(boolean nonVector) {

        this.nonVector = nonVector;

    }

    public boolean isVector() {

        return !nonVector;

    }

    @Override
    public boolean isList() {

        if (nonVector) return true;

        return super.isList();

    }

    @Override
    public String getDisplayName() {

        if (this.rowCount() == 0) return "{}";

        StringBuilder cache = new StringBuilder();

        cache.append('{');

        // Reads getMatrix() rather than matrixFor and prints decimal strings.
        ExpressionList[] row = getMatrix().getRow(0);

        for (int j = 0; j < row.length; j++) {

            if (j != 0) cache.append(",");

            cache.append(ExpressionConverter.toDecimalString(row[j]));

        }

        cache.append("}");

        return cache.toString();

    }

    @Override
    public void writeTo(AttributeMap map) {

        super.writeTo(map);

        if (isEmptyMatrix()) {

            AttributeMap values = new AttributeMap();

            getMatrix().writeTo(values);

            map.put(VALUE_KEY, values);

        }

        // The default branch of VectorTokenFactory.createToken rebuilds a token only when this tag
        // is "vector".
        map.put("tokenClass", "vector");

        // Always written, so a reloaded token keeps its vector or list behaviour.
        map.put(NON_VECTOR, nonVector);

    }

    /**
     * These keys are read back by the AttributeMap constructor. Renaming them stops stored maps
     * from loading.
     */
    public final static String VALUE_KEY = "value";

    public final static String NON_VECTOR = "NamedVectorToken.NonVector";

}
