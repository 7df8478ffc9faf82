/*
 * Checks variable storage and its token JSON. A value set globally under a name is read back by a
 * new variable of the same name, an unset name reads as empty, Ans starts at 0, a read-only scope
 * drops writes and a constant refuses assignment. Variables, constants and an anonymous variable
 * all survive TokenWriter.toJson followed by TokenParser.
 */
package mathexpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.error2.CalcException;
import app.expr.ExpressionList;
import jsonmodel.AttributeMap;
import org.junit.Test;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;
import tokens.numeric.NumberToken;

public class VariableFactoryTest {

    private static String first(ExpressionList value) {
        // Callers rely on index 0 holding a NumberToken.
        return ((NumberToken) value.get(0)).getValue();
    }

    @Test
    public void storedValueIsReadUnderTheSameName() {
        VariableFactory.createVariable("vt").setGlobalValue(new ExpressionList(new NumberToken(5)));
        // A second variable made with the same name reads the value, so global values are keyed by
        // name.
        assertEquals("5", first(VariableFactory.createVariable("vt").getGlobalValue()));
        // A name no other test writes is used so that its value is surely empty.
        assertTrue(VariableFactory.createVariable("vtUnset").getGlobalValue().isEmpty());
        assertEquals("0", first(VariableFactory.createAns().getGlobalValue()));
    }

    @Test
    public void readOnlyScopeDropsWrites() {
        VariableRepository scope = MemoryRepository.readOnlyOf(MemoryRepository.createRepository());
        BaseExpression y = VariableFactory.createY();
        // The write goes to the read-only scope, which drops it, so reading through the same scope
        // gives an empty list.
        y.setValue(new ExpressionList(new NumberToken(7)), scope);
        assertTrue(y.getValue(scope).isEmpty());
    }

    @Test(expected = CalcException.class)
    public void constantCannotBeAssigned() {
        ConstantFactory.createPi().setGlobalValue(new ExpressionList(new NumberToken(3)));
    }

    @Test
    public void variablesAndConstantsSurviveTheTokenJson() {
        // The name, the function-variable flag and the parameter name are set so the test can
        // check that each one survives the JSON.
        Variable f = VariableFactory.createVariable("vtF", "f");
        f.setFunctionVariable(true);
        f.setParamName("t");
        AttributeMap json = TokenWriter.toJson(new ExpressionList(f, ConstantFactory.createPi()));
        ExpressionList back = TokenParser.readTokenList(json);
        Variable g = (Variable) back.get(0);
        assertEquals("vtF", g.getName2());
        assertTrue(g.isFunctionVariable());
        assertEquals("t", g.getParamName());
        assertEquals("Pi", back.get(1).getDisplayName());
    }

    @Test
    public void anonymousVariableKeepsItsOwnValue() {
        AttributeMap json = new AttributeMap();
        // The anonymous variable's JSON is built by hand: type, symbol, index in its list, and its
        // value as nested token JSON.
        json.put("type", "ANONYMOUS_VARIABLE");
        json.put("symbol", "a");
        json.put("indexInList", 0);
        json.put("value", TokenWriter.toJson(new ExpressionList(new NumberToken(9))));
        BaseExpression anonymous = (BaseExpression) TokenParser.fromJson(json);
        // The value is carried by the token itself, so even a fresh repository yields 9.
        assertEquals("9", first(anonymous.getValue(MemoryRepository.createRepository())));
        BaseExpression back = (BaseExpression) TokenParser.readTokenList(TokenWriter.toJson(new ExpressionList(anonymous))).get(0);
        // After a round trip the value is still read, this time through anonymousMatrixScope.
        assertEquals("9", first(back.getValue(MemoryRepository.anonymousMatrixScope)));
    }
}
