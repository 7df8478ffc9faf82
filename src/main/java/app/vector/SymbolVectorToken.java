/*
 * Vector token whose values live in a variable repository under its symbol instead of inside the
 * token, so every read and write goes through that repository.
 */
package app.vector;

import jsonmodel.AttributeMap;
import app.expr.ArrayExpression;
import app.parser.tokens.TokenType;
import mathexpr.VariableRepository;

public class SymbolVectorToken extends NamedVectorToken {

    public SymbolVectorToken(String symbol, TokenType type) {
        super(symbol, type);
    }

    SymbolVectorToken(AttributeMap attributeMap) {

        super(attributeMap);

    }

    @Override
    public ArrayExpression matrixFor(VariableRepository cache) {

        String symbol = this.getSymbol();

        ArrayExpression values = cache.getMatrixValue(symbol);

        // A symbol with no stored matrix gets an empty one-row, zero-column matrix, stored so
        // later calls share it.
        if (values == null) {

            values = new ArrayExpression(1, 0);

            cache.setMatrixValue(symbol, values);
        }

        // one row always or zero rows
        if (values.getRows() > 1) {

            // Cuts the stored matrix to its first row, for example 3 rows by 2 columns becomes 1
            // by 2.
            values.resize(1, values.getColumns());

        }

        return values;
    }

    @Override
    public void setMatrix(ArrayExpression values, VariableRepository cache) {

        // retrieve the matrix so any resizing is done and applied
        matrixFor(cache);

        // then store the new values
        cache.setMatrixValue(this.getSymbol(), values);
    }

}
