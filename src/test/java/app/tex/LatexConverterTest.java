/*
 * Tests LaTeX output for token lists built with ExpressionBuilder, both through
 * MathIO.toStandardString and through LatexConverter.convert with Settings that pick a dialect and
 * a number writer. Cases cover fractions, roots, sums, matrices, logs, limits, derivatives,
 * integrals, mixed fractions, digit grouping and scientific notation. One layout check makes sure
 * a laid-out fraction box measures to the rectangle it was given, and another makes sure
 * TexExporter refuses a box that has no LaTeX form. The exact spacing in each expected string is
 * part of what is checked.
 */
package app.tex;

import static org.junit.Assert.assertEquals;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.tree.Box;
import app.expr.tree.GroupBox;
import app.graphics.IntRect;
import app.latex2.MathEngine;
import app.latex2.Settings;
import app.latex2.SettingsFactory;
import app.matrix.MatrixTokenFactory;
import calc.token.Token;
import engine.MathIO;
import formatting.FormatSettings;
import formatting.FormatSettingsFactory;
import function.FunctionFactory;
import math.layout.BoxListBuilder;
import mathexpr.VariableFactory;
import operators.ConstantFactory;
import org.junit.Test;
import rendering.EvalContext;
import rendering.NumberFormatSettings;
import tokens.numeric.NumberToken;
import tokens.numeric.TokenFactory;

/**
 * Token list to box tree to LaTeX, as the result display reaches it.
 */
public class LatexConverterTest {

    /**
     * Adds the tokens to a new ExpressionList in argument order; with no arguments the list is
     * empty.
     */
    private static ExpressionList list(Token... tokens) {
        ExpressionList list = new ExpressionList();
        for (Token t : tokens) {
            list.add(t);
        }
        return list;
    }

    /**
     * Wraps the variable token created for name in a one-token list.
     */
    private static ExpressionList var(String name) {
        return list(VariableFactory.createVariable(name));
    }

    @Test
    public void displayGetsStructuresAsLatex() {
        // Digits, the decimal point and plus are written without commands, with a space on each
        // side of the operator.
        assertEquals("1.5 + 2", MathIO.toStandardString(list(TokenFactory.digit1(), TokenFactory.decimalPoint(),
                TokenFactory.digit5(), ConstantFactory.newPlus(), TokenFactory.digit2())));
        assertEquals("\\sqrt{ 4 }", MathIO.toStandardString(ExpressionBuilder.buildWrapped(list(TokenFactory.digit4()))));
        assertEquals("\\frac{ 1 }{ 2 }", MathIO.toStandardString(
                ExpressionBuilder.buildScriptPair(list(TokenFactory.digit1()), list(TokenFactory.digit2()))));
        // The two k lists fill the body and the index, and 1 and n are the bounds, giving the sum
        // of k for k from 1 to n.
        assertEquals("\\sum_{ k  =  1 }^{ n }\\left(  k \\right) ", MathIO.toStandardString(ExpressionBuilder.buildFourPart(
                FunctionFactory.newDSum(), var("k"), var("k"), list(TokenFactory.digit1()), var("n"))));
        // A two-by-two cell array becomes a bmatrix, with & between cells and \\ between rows.
        assertEquals("\\begin{bmatrix}a&b \\\\ c&d\\end{bmatrix}", MathIO.toStandardString(list(MatrixTokenFactory.fromCells(
                new ExpressionList[][]{{var("a"), var("b")}, {var("c"), var("d")}}))));
    }

    @Test
    public void calculusLayoutsReadTheirParts() {
        // Settings.DEFAULT writes standard LaTeX; only the last assertion switches to the NCALCFX
        // dialect.
        Settings s = Settings.DEFAULT;
        ExpressionList one = list(TokenFactory.digit1());
        assertEquals("\\log_{ 2 } \\left( 8  \\right)", LatexConverter.convert(ExpressionBuilder.buildTwoPart(
                FunctionFactory.newLogN(), list(TokenFactory.digit2()), list(TokenFactory.digit8())), s));
        assertEquals("\\lim_{ x  \\to  1 } \\left( y  \\right)", LatexConverter.convert(
                ExpressionBuilder.buildThreePart(FunctionFactory.newDLimit(), var("y"), var("x"), one), s));
        // buildFraction with a null first argument yields the derivative of y in x rather than a
        // numeric fraction.
        assertEquals("\\frac{d}{d  x } \\left( y  \\right)", LatexConverter.convert(
                ExpressionBuilder.buildFraction(null, var("y"), var("x")), s));
        // With the final flag set to true, the derivative is written as evaluated at a point,
        // using \left. … \right|_{x=1}.
        assertEquals("\\left. \\frac{d}{d  x } \\left( y  \\right)\\right|_{ x  =  1 }", LatexConverter.convert(
                ExpressionBuilder.buildIntegralBounded(null, var("y"), var("x"), one, true), s));
        ExpressionList mixed = ExpressionBuilder.buildThreePart(FunctionFactory.newMixedFraction(), one,
                list(TokenFactory.digit2()), list(TokenFactory.digit3()));
        // The standard dialect writes the mixed fraction 1 2/3 as the sum 1 + 2/3 in parentheses,
        // while NCALCFX uses its own three-argument \mixfraction command.
        assertEquals("\\left(  1  + \\frac{ 2 }{ 3 } \\right)", LatexConverter.convert(mixed, s));
        assertEquals("\\mixfraction{ 1 }{ 2 }{ 3 }", LatexConverter.convert(mixed, SettingsFactory.create(MathEngine.NCALCFX)));
    }

    @Test
    public void indefiniteIntegralReadsItsBodyAndVariable() {
        // The integral parser hands back the next index, so the token after the group is kept.
        ExpressionList tokens = ExpressionBuilder.buildFractionAlt(null, var("y"), var("x"));
        tokens.add(ConstantFactory.newPlus());
        tokens.add(TokenFactory.digit1());
        // buildFractionAlt with a null first argument produces the indefinite integral of y in x,
        // and the appended + 1 follows it.
        assertEquals("\\int  y  d  x  + 1", LatexConverter.convert(tokens, Settings.DEFAULT));
    }

    @Test
    public void dialectsWriteTheirOwnCommands() {
        Settings ncalc = SettingsFactory.create(MathEngine.NCALCFX);
        // The NCALCFX writer uses the \decimalsep command, whether the Settings are made from the
        // engine directly or from that engine's FormatSettings.
        assertEquals("\\decimalsep", ncalc.getWriter().getDecimalSeparator());
        assertEquals("\\decimalsep", SettingsFactory.createFrom(FormatSettingsFactory.createSettings(MathEngine.NCALCFX))
                .getWriter().getDecimalSeparator());
        FormatSettings comma = FormatSettingsFactory.createSettings(MathEngine.STANDARD);
        // A decimal symbol changed on FormatSettings carries into the writer built by createFrom,
        // so 1.5 is written as 1,5.
        comma.getSymbols().setDecimalSeparator(",");
        assertEquals("1,5", LatexConverter.convert(list(TokenFactory.digit1(), TokenFactory.decimalPoint(),
                TokenFactory.digit5()), SettingsFactory.createFrom(comma)));
        assertEquals("1\\decimalsep5", LatexConverter.convert(list(TokenFactory.digit1(), TokenFactory.decimalPoint(),
                TokenFactory.digit5()), ncalc));
        // NCALCFX wraps each variable name in \variable{…}.
        assertEquals("\\variable{x}", LatexConverter.convert(var("x"), ncalc));
        // The MICROSOFT dialect writes the gcd function as gcf, with its argument between \left|
        // and \right|.
        assertEquals(" gcf  \\left| 4 \\right| ", LatexConverter.convert(ExpressionBuilder.buildParenthesized(
                FunctionFactory.newGcd(), list(TokenFactory.digit4())), SettingsFactory.create(MathEngine.MICROSOFT)));
    }

    @Test
    public void writerGroupingReachesTheBoxes() {
        Settings s = new Settings(MathEngine.STANDARD);
        // The writer uses "." as the decimal separator and "," as the grouping separator, as the
        // expected outputs show; its third argument is null.
        s.setWriter(new NumberFormatSettings(".", ",", null));
        ExpressionList digits = list(TokenFactory.digit1(), TokenFactory.digit2(), TokenFactory.digit3(),
                TokenFactory.digit4(), TokenFactory.digit5(), TokenFactory.digit6(), TokenFactory.digit7());
        // Seven digit tokens are grouped in threes from the right, so 1234567 becomes 1,234,567.
        assertEquals("1,234,567", LatexConverter.convert(digits, s));
        // A number token is written from the same settings, and E becomes a power of ten.
        assertEquals("1,234,567.5", LatexConverter.convert(list(new NumberToken("1234567.5")), s));
        // A trailing decimal point survives grouping: 1234. becomes 1,234.
        assertEquals("1,234.", LatexConverter.convert(list(new NumberToken("1234.")), s));
        // The value is not expanded to 1,500; the mantissa and the exponent stay as written,
        // inside parentheses.
        assertEquals("(1.5 \\times 10^{3})", LatexConverter.convert(list(new NumberToken("1.5E3")), s));
        // Compact grouping keeps three digits in the last group and two in each group before it:
        // 1234567 becomes 12,34,567.
        s.getWriter().setCompact(true);
        assertEquals("12,34,567", LatexConverter.convert(digits, s));
    }

    @Test
    public void fractionMeasuresWhereItWasLaidOut() {
        EvalContext ctx = new EvalContext(null);
        // buildScriptPair of 7 over x yields a fraction box as the first element of the built box
        // list.
        Box fraction = BoxListBuilder.buildBoxes(ctx, ExpressionBuilder.buildScriptPair(list(TokenFactory.digit7()), var("x")),
                BoxListBuilder.noOptions).get(0);
        fraction.layout(0, 0, 120, 40);
        IntRect bounds = new IntRect();
        fraction.measure(bounds);
        // measure is expected to report the same four values that were passed to layout.
        assertEquals("Rect(0, 0, 120, 40)", bounds.toString());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void boxWithoutLatexFormIsRefused() {
        // A bare GroupBox has no LaTeX form, so the exporter throws UnsupportedOperationException.
        new TexExporter(Settings.DEFAULT).convert(new GroupBox(new EvalContext(null)));
    }
}
