/*
 * Writes tokens as backslash macros whose names come from SymbolNames. The constructor fills the
 * inherited variable, constant, symbol and operator maps before any conversion runs. Mixed
 * numbers, operators and repeating decimals are overridden to emit their own macros, and child
 * boxes go back through the inherited convert, so nested content gets the same mappings. Function
 * names and variables fall through unchanged to the base exporter.
 */
package app.tex;

import operators.ContainerElement;

import java.util.Locale;
import java.util.Objects;

import app.expr.tree.FractionLayout;
import app.expr.tree.ParentBox;
import app.expr.tree.PlainTextBox;
import app.expr.tree.RepeatDecimalLayout;
import app.expr.tree.TextBox;
import app.functions.SymbolNames;
import app.latex2.Settings;
import app.parser.tokens.TokenType;
import calc.token.Token;
import conversions.ConversionCode;
import mathexpr.Constant;
import mathexpr.Named;
import mathexpr.VariableFactory;

public class NCalcFxLatexFormatter extends TexExporter {

    public NCalcFxLatexFormatter(Settings settings) {
        super(settings);
        // Each symbol variable name is wrapped in the variable macro, so a name x becomes a
        // backslash, the variable macro name, then {x}.
        for (String name : VariableFactory.symbolNames) {
            variableNames.put(name, "\\"+ SymbolNames.variable +"{"+name+"}");
        }
        constants.put(TokenType.CONST_I, "\\"+ SymbolNames.imaginaryI+" ");
        constants.put(TokenType.CONST_E, "\\"+ SymbolNames.eulerE+" ");
        symbols.put(TokenType.TERM_SEPARATOR, "\\"+ SymbolNames.termSeparator+" ");
        symbols.put(TokenType.DEGREE, "\\"+ SymbolNames.degree+" ");
        symbols.put(TokenType.MINUTE, "\\"+ SymbolNames.minute+" ");
        symbols.put(TokenType.SECOND, "\\"+ SymbolNames.second+" ");
        // Unlike the other entries, the decimal separator gets no trailing space.
        symbols.put(TokenType.DECIMAL_SEPARATOR, "\\"+ SymbolNames.decimalSep);
        symbols.put(TokenType.OUT_POLAR, "\\"+ SymbolNames.outPolar+" ");
        symbols.put(TokenType.OUT_COMPLEX, "\\"+ SymbolNames.outComplex+" ");
        symbols.put(TokenType.POW_TEN_NOTATION, "\\"+ SymbolNames.exponentialE+" ");
        operators.put(TokenType.OPERATOR_MOD, "\\"+ SymbolNames.modulo+" ");
        operators.put(TokenType.OPERATOR_QUOTIENT, "\\"+ SymbolNames.quotient+" ");
        operators.put(TokenType.OPERATOR_DOT_PRODUCT, "\\"+ SymbolNames.dotOperator+" ");
        operators.put(TokenType.OPERATOR_DEGREE, "\\"+ SymbolNames.degree+" ");
        operators.put(TokenType.OPERATOR_MAP, "\\opmap ");
        operators.put(TokenType.OPERATOR_APPLY, "\\opapply ");
        operators.put(TokenType.OPERATOR_APPLY_HEAD, "\\opapplyhead ");
    }

    @Override
    protected String convertFunctionName(TextBox textBox, Constant arg) {
        return super.convertFunctionName(textBox, arg);
    }

    @Override
    protected String convertMixedNumber(FractionLayout fraction) {
        // Locale.US keeps the format independent of the default locale. The label, numerator and
        // denominator are each converted recursively, so label 2, numerator 1 and denominator 3
        // give a backslash, the mixFraction name, then {2}{1}{3}.
        return String.format(Locale.US, "\\%s{%s}{%s}{%s}", SymbolNames.mixFraction, convert(fraction.getLabel()), convert(fraction.getNumerator()), convert(fraction.getDenominator()));
    }

    @Override
    protected String convertOperator(PlainTextBox box) {
            Token token = box.getModel();
            // A box without a model token fails here with a NullPointerException instead of
            // further down.
            Objects.requireNonNull(token);
            // A token that is not a ContainerElement fails this cast with a ClassCastException.
            Token element = (ContainerElement) token;
            // Only multiplication tokens with precedence 155 or higher become the
            // implicit-multiplication macro; lower-precedence multiplication falls through to the
            // base operator mapping.
            if (element.getType() == TokenType.OPERATOR_MUL && element.getPrecedence()>=155) {
                return "\\" + SymbolNames.implicitMul + " ";
            } else if (element instanceof ConversionCode) {
                return "\\conversion{" +((ConversionCode) element).getCode()+"}";
            }
        return super.convertOperator(box);
    }

    @Override
    protected String convertOverline(RepeatDecimalLayout repeatDecimal) {
        //the overlined digits are the second child of the second child
        ParentBox repeatWindow = (ParentBox) repeatDecimal.getChild(1);
        // Both casts assume this nesting, so a layout whose second children are not parent boxes
        // fails with a ClassCastException.
        ParentBox overlineLayout = (ParentBox) repeatWindow.getChild(1);
        return "\\"+ SymbolNames.repeatingPart+"{"+convert(overlineLayout)+"}";
    }

    @Override
    protected String convertVariable(Token token, Named<?> named) {
        return super.convertVariable(token, named);
    }
}
