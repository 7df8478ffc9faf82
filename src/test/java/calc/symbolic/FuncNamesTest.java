/*
 * Checks FuncNames' name tables. wrapByAngleUnit appends the angle-unit name to trigonometric
 * function names in degree and gradian modes, and leaves them plain in the default mode and for
 * non-angle functions. The name checks accept both upper- and lowercase input, and mapLogicalName
 * renames logical functions.
 */
package calc.symbolic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.AngleUnit;
import app.config.EvaluationConfig;
import org.junit.Test;

public class FuncNamesTest {

    @Test
    public void angleFunctionsGetTheNameOfTheAngleUnit() {
        assertEquals("CosDegree(30)", FuncNames.wrapByAngleUnit("Cos", "30", EvaluationConfig.create().setAngleUnit(AngleUnit.DEGREE)));
        assertEquals("ArcTanGradian(1)", FuncNames.wrapByAngleUnit("ArcTan", "1", EvaluationConfig.create().setAngleUnit(AngleUnit.GRADIAN)));
        assertEquals("Cos(30)", FuncNames.wrapByAngleUnit("Cos", "30", EvaluationConfig.create()));
        // Floor is not an angle function, so degree mode does not rename it.
        assertEquals("Floor(2)", FuncNames.wrapByAngleUnit("Floor", "2", EvaluationConfig.create().setAngleUnit(AngleUnit.DEGREE)));
    }

    @Test
    public void nameTablesIgnoreCase() {
        assertTrue(FuncNames.isAngleFunction("ARCSIN"));
        assertFalse(FuncNames.isAngleFunction("Floor"));
        assertTrue(FuncNames.isIntegerFunction("floor"));
        // Xor maps to the lowercase xorfunc, while a name with no mapping, such as Plus, comes
        // back unchanged.
        assertEquals("xorfunc", FuncNames.mapLogicalName("Xor"));
        assertEquals("Plus", FuncNames.mapLogicalName("Plus"));
    }
}
