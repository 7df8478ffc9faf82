/*
 * Function token for a piecewise calculation that also carries an integer count of conditions. The
 * count is saved to and restored from the attribute map under the key conditionSize, and it is the
 * first key when two such tokens are ordered.
 */
package function;

import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.Token;

public class CalcPiecewiseFunction extends NamedFunction {

    public CalcPiecewiseFunction(int conditionsSize) {
        super("CalcPiecewise", "CalcPiecewise", TokenType.FUNC_CALC_PIECEWISE);
        this.conditionSize = conditionsSize;
    }

    public int getConditionSize() {
        return conditionSize;
    }

    public void setConditionSize(int conditionSize) {
        this.conditionSize = conditionSize;
    }

    private int conditionSize;
    @Override
    public void writeTo(AttributeMap attruibutes) {
        super.writeTo(attruibutes);
        attruibutes.put("conditionSize", conditionSize);
    }

    @Override
    public int compareTo(Token token) {
        // A token of any other class, including a plain NamedFunction, always makes this one
        // compare as smaller.
        if (!(token instanceof CalcPiecewiseFunction)) {
            return -1;
        }
        CalcPiecewiseFunction other = (CalcPiecewiseFunction) token;
        if (conditionSize != other.conditionSize) {
            return Integer.compare(conditionSize, other.conditionSize);
        }
        return super.compareTo(token);
    }

    public CalcPiecewiseFunction(AttributeMap attributeMap) {
        super(attributeMap);
        // require checks that conditionSize is present before getInt reads it.
        attributeMap.require("conditionSize");
        this.conditionSize = attributeMap.getInt("conditionSize");
    }
}
