/*
 * Renders small expression trees to LaTeX by calling acceptVisitor with a MathEngine, which picks
 * the renderer. RendererFactory is checked to map MICROSOFT to MicrosoftLatexRenderer. Children
 * added to a FunctionNode are its arguments in order.
 */
package formula.latex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.latex2.MathEngine;
import calc.symbolic.FunctionNode;
import calc.symbolic.NumberNode;
import calc.symbolic.VariableNode;
import function.FunctionFactory;
import mathexpr.ConstantFactory;
import mathexpr.VariableFactory;
import org.junit.Test;
import tokens.numeric.NumberToken;

/**
 * The tree renderer, reached through the nodes' acceptVisitor.
 */
public class LatexRendererTest {

    @Test
    public void functionNodesRenderThroughTheFactory() {
        FunctionNode sqrt = new FunctionNode(FunctionFactory.newSqrt());
        sqrt.addChild(new VariableNode(VariableFactory.createVariable("x")));
        // The rendered text keeps the spaces around \sqrt{x}, so comparisons must include them.
        assertEquals(" \\sqrt{x} ", sqrt.acceptVisitor(MathEngine.STANDARD));
        assertTrue(RendererFactory.create(MathEngine.MICROSOFT) instanceof MicrosoftLatexRenderer);
    }

    @Test
    public void numericDerivativeNamesItsVariable() {
        // The children are the expression y, the variable t and the point 1. Only y and t appear
        // in the output; the point does not.
        FunctionNode derivative = new FunctionNode(FunctionFactory.newNumericDerivative());
        derivative.addChild(new VariableNode(VariableFactory.createVariable("y")));
        derivative.addChild(new VariableNode(VariableFactory.createVariable("t")));
        derivative.addChild(new NumberNode(new NumberToken("1")));
        assertEquals(" \\frac{d}{d t} \\left( y \\right)", derivative.acceptVisitor(MathEngine.STANDARD));
    }

    @Test
    public void mappedConstantIsWrittenInMathMode() {
        // The infinity constant is written as the command \infty, padded with spaces like other
        // nodes.
        assertEquals(" \\infty ", new VariableNode(ConstantFactory.createInfinity()).acceptVisitor(MathEngine.STANDARD));
    }
}
