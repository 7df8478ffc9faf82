/*
 * Builds LogicNG formulas into binary decision diagrams with BddBuilder.build, passing null for
 * its second and third arguments. Each test compares the diagram with its source formula: model
 * count, equivalence of the expression read back, the two simplifications, constant results,
 * restriction and the variable set.
 */
package app.bdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;
import org.logicng.formulas.Formula;
import org.logicng.formulas.FormulaFactory;
import org.logicng.io.parsers.ParserException;
import org.logicng.io.parsers.PropositionalParser;

public class BddBuilderTest {

    private final FormulaFactory f = new FormulaFactory();

    private Formula parse(String text) throws ParserException {
        return new PropositionalParser(f).parse(text);
    }

    @Test
    public void buildsEquivalentDiagram() throws ParserException {
        // The formula has five variables, a to e, so there are 32 assignments; the test expects 16
        // of them to satisfy it.
        Bdd bdd = BddBuilder.build(parse("(a & b) | ~c => d <=> e"), null, null);
        assertEquals(BigInteger.valueOf(16), bdd.modelCount());
        assertTrue(bdd.toExpression().isEquivalentTo(parse("(a & b) | ~c => d <=> e")));
        assertTrue(bdd.simplify().isEquivalentTo(bdd.simplifyAll()));
        assertEquals(5, bdd.getVariables().size());
    }

    @Test
    public void constantsAndRestriction() throws ParserException {
        assertTrue(BddBuilder.build(parse("a | ~a"), null, null).isTrue());
        assertTrue(BddBuilder.build(parse("a & ~a"), null, null).isFalse());
        Bdd bdd = BddBuilder.build(parse("a & (b | c)"), null, null);
        // Fixing a to true and b to false leaves true & (false | c), which reduces to c.
        Bdd restricted = bdd.restrict(Arrays.asList(f.literal("a", true), f.literal("b", false)));
        assertTrue(restricted.toExpression().isEquivalentTo(parse("c")));
        // a must be true and b | c holds in 3 of its 4 cases, giving 3 models. This is checked
        // after restrict, so restrict must leave the original diagram unchanged.
        assertEquals(BigInteger.valueOf(3), bdd.modelCount());
    }
}
