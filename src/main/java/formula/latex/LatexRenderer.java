/*
 * Turns a symbolic expression tree into a LaTeX string, with one render method per node kind. The
 * constructor fills the lookup tables once: operatorSymbols maps token types to LaTeX snippets,
 * namedSymbols maps names, and the two renderer maps hold special layouts for fractions and for
 * functions such as roots, integrals, sums and limits. Each public method checks these tables
 * first and otherwise uses a generic layout. Child nodes are rendered by passing the shared style
 * field to acceptVisitor, so recursion runs through that visitor. Matrix cells go through
 * ExpressionConverter.toLatex instead.
 */
package formula.latex;

import app.convert.ExpressionConverter;
import app.expr.ArrayExpression;
import app.latex2.LatexEscaper;
import app.latex2.MathEngine;
import app.matrix.MatrixToken;
import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import app.vector.NamedVectorToken;
import calc.symbolic.FunctionNode;
import calc.symbolic.ListNode;
import calc.symbolic.LogicOperatorNode;
import calc.symbolic.NumberNode;
import calc.symbolic.OperatorNode;
import calc.symbolic.SimpleNode;
import calc.symbolic.TreeNode;
import calc.symbolic.UnitOperatorNode;
import calc.symbolic.VariableNode;
import function.NamedFunction;
import operators.TimesOperator;
import mathexpr.BaseExpression;
import mathexpr.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.Function;

@Deprecated
public class LatexRenderer implements ExpressionRenderer {


    /**
     * Shared ready-made instance. The render methods only read the tables after construction, so
     * one instance can serve every call.
     */
    public static final LatexRenderer INSTANCE = new LatexRenderer ();
    /**
     * Keys are exact, case-sensitive names. renderFunction looks names up after lowercasing them,
     * so only lowercase keys match there. Capitalized keys such as Reals can match only through
     * renderVariable.
     */
    protected final Map<String, String> namedSymbols = new TreeMap<> ();
    /**
     * One table for every token kind with a fixed LaTeX form: operators, brackets, constants and
     * function names. Most values carry surrounding spaces so that a command such as \times is not
     * glued to a following letter.
     */
    protected final Map<TokenType, String> operatorSymbols = new HashMap<> ();
    /**
     * Binary operators whose layout is not left operand, symbol, right operand. A renderer that
     * returns null falls back to the generic layout.
     */
    protected final Map<TokenType, BiFunction<TreeNode<?>, TreeNode<?>, String>> binaryRenderers = new HashMap<> ();
    /**
     * Function layouts keyed by token type. renderFunction checks these before the name-keyed map.
     */
    protected final Map<TokenType, Function<FunctionNode, String>> functionRenderers = new HashMap<> ();
    /**
     * Fallback layouts keyed by a function's display name, used when no token-type entry exists.
     */
    protected final Map<String, Function<FunctionNode, String>> namedFunctionRenderers = new TreeMap<> ();
    /**
     * Escapes user text before it is placed inside \text or \textnormal.
     */
    protected final LatexEscaper textEscaper = new LatexEscaper ();
    protected final MathEngine style = MathEngine.STANDARD;
    /**
     * Subclasses call this first and then add or overwrite entries. A later put replaces an
     * earlier one for the same key.
     */
    public LatexRenderer () {


        operatorSymbols.put (TokenType.OPERATOR_PLUS, " + ");
        operatorSymbols.put (TokenType.OPERATOR_SUBTRACT, " - ");
        operatorSymbols.put (TokenType.OPERATOR_MUL, " \\times ");
        operatorSymbols.put (TokenType.OPERATOR_DIV, " \\div ");
        // Within this class, fraction is the only binary operator with its own layout, \frac
        // instead of an infix symbol.
        binaryRenderers.put (TokenType.OPERATOR_FRACTION, this::renderFraction);
        operatorSymbols.put (TokenType.OPERATOR_MOD, "\\mod ");
        operatorSymbols.put (TokenType.OPERATOR_POLAR, " \\angle ");
        operatorSymbols.put (TokenType.OPERATOR_PERMUTATION, " P ");
        operatorSymbols.put (TokenType.OPERATOR_COMBINATION, " C ");
        operatorSymbols.put (TokenType.OPERATOR_GREATER, " > ");
        operatorSymbols.put (TokenType.OPERATOR_GREATER_EQUAL, " \\geq ");
        operatorSymbols.put (TokenType.OPERATOR_LESS, " < ");
        operatorSymbols.put (TokenType.OPERATOR_LESS_EQUAL, " \\leq ");
        operatorSymbols.put (TokenType.OPERATOR_EQUAL, " = ");
        operatorSymbols.put (TokenType.OPERATOR_UNEQUAL, " \\neq ");
        operatorSymbols.put (TokenType.OPERATOR_APPROX, " \\approx ");
        operatorSymbols.put (TokenType.OPERATOR_QUOTIENT, "\\operatorQuotient ");
        operatorSymbols.put (TokenType.OPERATOR_NEGATIVE, " - ");
        operatorSymbols.put (TokenType.OPERATOR_FACTORIAL, " ! ");
        operatorSymbols.put (TokenType.OPERATOR_PERCENT, " \\% ");
        operatorSymbols.put (TokenType.OPERATOR_RULE, " \\rightarrow ");
        operatorSymbols.put (TokenType.OPERATOR_POWER, " ^ ");
        operatorSymbols.put (TokenType.OPERATOR_INFIX_D, "\\prime ");
        operatorSymbols.put (TokenType.OPERATOR_POSTFIX_D, "\\prime ");
        operatorSymbols.put (TokenType.OPERATOR_DOT_PRODUCT, "\\cdot ");
        operatorSymbols.put (TokenType.OPERATOR_DEGREE, "^{\\circ} ");
        operatorSymbols.put (TokenType.OPERATOR_LOGIC_NOT, " ! ");
        operatorSymbols.put (TokenType.OPERATOR_REPLACE_ALL, "\\operatorReplaceAll ");
        operatorSymbols.put (TokenType.OPERATOR_LOGIC_OR, "\\lor ");
        operatorSymbols.put (TokenType.OPERATOR_LOGIC_AND, "\\land ");
        operatorSymbols.put (TokenType.OPERATOR_SET_DELAYED, "\\operatorSetDelayed ");
        operatorSymbols.put (TokenType.OPERATOR_ELEMENT, " \\in ");
        operatorSymbols.put (TokenType.B_PARENTHESES_OPEN, " \\left( ");
        operatorSymbols.put (TokenType.B_PARENTHESES_CLOSE, " \\right) ");
        operatorSymbols.put (TokenType.B_LIST_OPEN, " \\{ ");
        operatorSymbols.put (TokenType.B_LIST_CLOSE, " \\} ");
        // Constants share the operator table, so renderVariable finds them by token type before
        // any name lookup.
        operatorSymbols.put (TokenType.CONST_PI, " \\pi ");
        operatorSymbols.put (TokenType.CONST_INFINITY, " \\infty ");
        operatorSymbols.put (TokenType.CONST_I, " i ");
        operatorSymbols.put (TokenType.CONST_E, " e ");
        // Number-set names, matched in renderVariable against a constant's name or display name.
        namedSymbols.put ("Reals", " \\R ");
        namedSymbols.put ("Integers", " \\Z ");
        namedSymbols.put ("Complexes", " \\C ");


        // Function names keyed by token type. renderFunction places them inside
        // \operatorname{...}.
        operatorSymbols.put (TokenType.FUN_SIN, " \\sin ");
        operatorSymbols.put (TokenType.FUN_COS, " \\cos ");
        operatorSymbols.put (TokenType.FUN_TAN, " \\tan ");
        operatorSymbols.put (TokenType.FUN_COT, " \\cot ");
        operatorSymbols.put (TokenType.FUN_SEC, " \\sec ");
        operatorSymbols.put (TokenType.FUN_CSC, " \\csc ");
        operatorSymbols.put (TokenType.FUN_ARCSIN, " \\arcsin ");
        operatorSymbols.put (TokenType.FUN_ARCCOS, " \\arccos ");
        operatorSymbols.put (TokenType.FUN_ARCTAN, " \\arctan ");
        operatorSymbols.put (TokenType.FUN_ARCCOT, " \\arccot ");
        operatorSymbols.put (TokenType.FUN_ARG, " \\arg ");
        operatorSymbols.put (TokenType.FUN_LOG10, " \\log ");
        // Functions recognized by their lowercased display name rather than by token type.
        namedSymbols.put ("sinh", " \\sinh ");
        namedSymbols.put ("cosh", " \\cosh ");
        namedSymbols.put ("tanh", " \\tanh ");
        namedSymbols.put ("coth", " \\coth ");
        namedSymbols.put ("det", " \\det ");
        namedSymbols.put ("ln", " \\ln ");
        namedSymbols.put ("min", " \\min ");
        namedSymbols.put ("max", " \\max ");


        functionRenderers.put (TokenType.FUN_SQRT, this::renderSqrt);
        functionRenderers.put (TokenType.FUN_I_SURD, this::renderNthRoot);
        functionRenderers.put (TokenType.FUN_DERIVATIVE, this::renderDerivative);
        functionRenderers.put (TokenType.FUN_NUMERIC_DERIVATIVE, this::renderNumericDerivative);
        functionRenderers.put (TokenType.FUN_UNDEFINED_INTEGRATE, this::renderIndefiniteIntegral);
        functionRenderers.put (TokenType.FUN_DEFINED_INTEGRATE, this::renderDefiniteIntegral);
        functionRenderers.put (TokenType.FUN_SUM, this::renderSum);
        functionRenderers.put (TokenType.FUN_PRODUCT, this::renderProduct);
        functionRenderers.put (TokenType.FUN_ABS, this::renderAbs);
        functionRenderers.put (TokenType.FUN_LOG_N, this::renderLogN);
        functionRenderers.put (TokenType.FUN_LIMIT, this::renderLimit);
        functionRenderers.put (TokenType.FUN_LIST, this::renderList);
        // Lets a function whose display name is List render as a list even without the FUN_LIST
        // type. This line must follow the put above, or get would return null.
        namedFunctionRenderers.put ("List", functionRenderers.get (TokenType.FUN_LIST));
        functionRenderers.put (TokenType.FUN_MIXED_FRACTION, this::renderMixedFraction);
    }

    /**
     * Joins the rendered children with " , " inside escaped braces. An empty node yields only the
     * two braces, and children a, b give \{ a , b \} up to spacing.
     */
    private String renderList (FunctionNode functionNode) {
        StringBuilder builder = new StringBuilder ();

        builder.append (operatorSymbols.get (TokenType.B_LIST_OPEN));
        ArrayList<TreeNode<?>> children = functionNode.getChildren ();
        int l = children.size ();
        for (int i = 0; i < l; i++) {
            TreeNode<?> child = children.get (i);
            if (i != 0) builder.append (" , ");
            builder.append (child.acceptVisitor (style));

        }
        builder.append (operatorSymbols.get (TokenType.B_LIST_CLOSE));
        return builder.toString ();
    }

    /**
     * Needs three children; with fewer, reading index 2 throws IndexOutOfBoundsException. The
     * whole part is written directly before the \frac, with no operator between them.
     */
    private String renderMixedFraction (FunctionNode functionNode) {
        // whole, numerator, denominator
        return " " + functionNode.getChildren ().get (0).acceptVisitor (style) + "\\frac{" + functionNode.getChildren ().get (1).acceptVisitor (style) + "}{" + functionNode.getChildren ().get (2).acceptVisitor (style) + "} ";
    }

    /**
     * Child 0 is the root order and child 1 the radicand, giving \sqrt[n]{x}.
     */
    private String renderNthRoot (FunctionNode functionNode) {
        // order√(radicand)
        return " \\sqrt[" + functionNode.getChildren ().get (0).acceptVisitor (style) + "]{" + functionNode.getChildren ().get (1).acceptVisitor (style) + "} ";
    }

    /**
     * Child 0 is the expression and child 1 the variable. The variable goes into the d/d operator
     * and the expression into stretchy parentheses.
     */
    private String renderDerivative (FunctionNode functionNode) {
        // \\left ( expr \\right)
        return " \\frac{d}{d " + functionNode.getChildren ().get (1).acceptVisitor (style) + "} \\left( " + functionNode.getChildren ().get (0).acceptVisitor (style) + " \\right)";

    }

    /**
     * Produces the same markup as renderDerivative, so numeric and symbolic derivatives look
     * alike.
     */
    private String renderNumericDerivative (FunctionNode functionNode) {
        // \\left ( expr \\right)
        String var = functionNode.getChildren ().get (1).acceptVisitor (style);
        return (" \\frac{d}{d " + var + "} \\left( " + functionNode.getChildren ().get (0).acceptVisitor (style) + " \\right)");
    }

    /**
     * Child 0 is the integrand and child 1 the variable, which is written after the integral as d
     * var.
     */
    private String renderIndefiniteIntegral (FunctionNode functionNode) {
        // expr
        String var = functionNode.getChildren ().get (1).acceptVisitor (style);
        return (" \\int{ " + functionNode.getChildren ().get (0).acceptVisitor (style) + " } d " + var + " ");
    }

    /**
     * With exactly three children, the variable is not stored and x is written. Any other count
     * reads child 1 as the variable and children 2 and 3 as the bounds, so it needs at least four
     * children or throws IndexOutOfBoundsException, and a fifth child is ignored. Children
     * rendering as f, t, 0, 1 give \int_{0}^{1} { f } d t.
     */
    private String renderDefiniteIntegral (FunctionNode definiteIntegral) {
        // expr, var, from, to
        String expr = definiteIntegral.getChildren ().get (0).acceptVisitor (style);
        String var = "";
        String from = "";
        String to = "";
        if (definiteIntegral.childCount () == 3) {
            var = "x";
            from = definiteIntegral.getChildren ().get (1).acceptVisitor (style);
            to = definiteIntegral.getChildren ().get (2).acceptVisitor (style);
        } else {
            var = definiteIntegral.getChildren ().get (1).acceptVisitor (style);
            from = definiteIntegral.getChildren ().get (2).acceptVisitor (style);
            to = definiteIntegral.getChildren ().get (3).acceptVisitor (style);
        }
        return " \\int_{" + from + "}^{" + to + "} { " + expr + " } d " + var;
    }

    /**
     * Uses the same child layout as renderDefiniteIntegral. Parts rendering as k, k, 1, n give
     * \sum_{k=1}^{n} { k }, and three children give x as the index.
     */
    private String renderSum (FunctionNode sum) {
        // from var = 1, to = 2 expr
        String expr = sum.getChildren ().get (0).acceptVisitor (style);
        String var = "";
        String from = "";
        String to = "";
        if (sum.childCount () == 3) {
            var = "x";
            from = sum.getChildren ().get (1).acceptVisitor (style);
            to = sum.getChildren ().get (2).acceptVisitor (style);
        } else {
            var = sum.getChildren ().get (1).acceptVisitor (style);
            from = sum.getChildren ().get (2).acceptVisitor (style);
            to = sum.getChildren ().get (3).acceptVisitor (style);
        }
        return " \\sum_{" + var + "=" + from + "}^{" + to + "} { " + expr + " } ";
    }

    /**
     * Mirrors renderSum, writing \prod in place of \sum.
     */
    private String renderProduct (FunctionNode product) {
        // from var = 1, to = 2 expr
        String expr = product.getChildren ().get (0).acceptVisitor (style);
        String var = "";
        String from = "";
        String to = "";
        if (product.childCount () == 3) {
            var = "x";
            from = product.getChildren ().get (1).acceptVisitor (style);
            to = product.getChildren ().get (2).acceptVisitor (style);
        } else {
            var = product.getChildren ().get (1).acceptVisitor (style);
            from = product.getChildren ().get (2).acceptVisitor (style);
            to = product.getChildren ().get (3).acceptVisitor (style);
        }
        return " \\prod_{" + var + "=" + from + "}^{" + to + "} { " + expr + " } ";
    }

    /**
     * Plain vertical bars, which LaTeX does not resize to the height of the content.
     */
    private String renderAbs (FunctionNode abs) {
        // val
        return " | " + abs.getChildren ().get (0).acceptVisitor (style) + " | ";
    }

    /**
     * Renders copies of both operands and always returns a non-null \frac{a}{b}, so fractions
     * never reach the generic infix layout.
     */
    private String renderFraction (TreeNode<?> a, TreeNode<?> b) {
        return "\\frac{" + a.copy ().acceptVisitor (style) + "}{" + b.copy ().acceptVisitor (style) + "}";
    }

    /**
     * Child 0 is the radicand; any further children are ignored.
     */
    private String renderSqrt (FunctionNode root) {
        return " \\sqrt{" + root.getChildren ().get (0).acceptVisitor (style) + "} ";
    }

    /**
     * Child 0 is the base and child 1 the argument, giving \log_{n}{x}.
     */
    private String renderLogN (FunctionNode log) {
        // n, value
        return " \\log_{" + log.getChildren ().get (0).acceptVisitor (style) + "}{" + log.getChildren ().get (1).acceptVisitor (style) + "} ";
    }

    /**
     * The limit variable is always written as x; only the expression and the approached value come
     * from the children.
     */
    private String renderLimit (FunctionNode limit) {
        // expression, approaching
        String expression = limit.getChildren ().get (0).acceptVisitor (style);
        String approaching = limit.getChildren ().get (1).acceptVisitor (style);

        return " \\lim_{x \\to " + approaching + "} \\left( " + expression + " \\right) ";
    }

    /**
     * Lays out cells row by row, separated by & within a row and by \\ between rows. A 2 by 2
     * matrix a, b, c, d becomes \begin{matrix} a & b \\ c & d \end{matrix} inside \left( \right),
     * up to spacing. Zero rows or columns leave the body empty.
     */
    @Override
    public String renderMatrix (ListNode listNode) {
        MatrixToken matrixToken = listNode.getElement ();

        boolean isVector = matrixToken instanceof NamedVectorToken;

        ArrayExpression expression = matrixToken.getMatrix ();
        int rows = expression.getRows ();
        int cols = expression.getColumns ();


        StringBuilder builder = new StringBuilder ();
        builder.append (" \\left(\\begin{matrix}");

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                String renderedCell = ExpressionConverter.toLatex (expression.getCell (r, c));
                builder.append (" ").append (renderedCell).append (" ");
                if (c != cols - 1) builder.append (" & ");
            }
            if (r != rows - 1) builder.append (" \\\\ ");
        }

        builder.append ("\\end{matrix}\\right) ");

        return builder.toString ();
    }

    /**
     * Writes the operator before the operand, using the table symbol or else the operator's own
     * symbol padded with spaces. The parentheses here are plain ( and ), not \left and \right, and
     * are added only when the node reports that it needs them.
     */
    @Override
    public String renderUnary (LogicOperatorNode node) {
        StringBuilder builder = new StringBuilder ();
        if (node.needsParentheses ()) builder.append ("(");

        String value = operatorSymbols.get (node.getElement ().getType ());
        if (value != null) builder.append (value);
        else builder.append (" ").append (node.getOperator ().getSymbol ()).append (" ");

        builder.append (node.getOperand ().acceptVisitor (style));
        if (node.needsParentheses ()) builder.append (")");
        return builder.toString ();
    }

    @Override
    public String renderBinary (OperatorNode operatorNode) {
        TreeNode<?> a = operatorNode.getOperand ();
        TreeNode<?> b = operatorNode.getRightOperand ();
        TimesOperator operator = operatorNode.getElement ();

        // A special layout may return null to decline, in which case the generic infix layout
        // below is used.
        BiFunction<TreeNode<?>, TreeNode<?>, String> replacement = binaryRenderers.get (operator.getType ());
        if (replacement != null) {
            String value = replacement.apply (a, b);
            if (value != null) return value;
        }


        var aNode = a.getElement ();
        StringBuilder builder = new StringBuilder ();
        int precedence = operator.getPrecedence ();
        // A root has no parent and gets level 0. For example, a node of precedence 10 under a
        // parent of precedence 20 is wrapped because 10 < 20.
        int parentLevel = operatorNode.getParent () != null ? operatorNode.getParent ().getPrecedence () : 0;
        // Precedence 155 also forces parentheses whenever isLeafEmpty is false, whatever the
        // parent.
        boolean needsParentheses = (precedence < parentLevel) ||
                (precedence == 155 && (operatorNode.isLeafEmpty () == false));


        if (needsParentheses) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_OPEN));
        }

        // Under a right-associative operator, a left operand of the same type is wrapped so its
        // grouping survives. A "^" whose left operand is a function is wrapped as well.
        if (operator.getAssociativity () == Associativity.RIGHT_ASSOCIATIVE && a.getElement ().getType () == operator.getType ()) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_OPEN));
        } else if (operator.getSymbol ().equals ("^") && a.getElement () instanceof NamedFunction) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_OPEN));
        }

        builder.append (a.acceptVisitor (style));

        // Must test the same conditions as the opening check above, so that every opened
        // parenthesis is closed. aNode is the same element as a.getElement().
        if (operator.getAssociativity () == Associativity.RIGHT_ASSOCIATIVE && aNode.getType () == operator.getType ()) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_CLOSE));
        } else if (operator.getSymbol ().equals ("^") && a.getElement () instanceof NamedFunction) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_CLOSE));
        }


        // Operators missing from the table are written as their escaped symbol inside \text, so an
        // unknown symbol still appears literally.
        String value = operatorSymbols.get (operator.getType ());
        if (value != null) builder.append (value);
        else {
            String op = operator.getSymbol ();
            op = "\\text{"+textEscaper.escape (op)+"}";
            op = " "+op+" ";
            builder.append (op);
        }


        // Braces keep a multi-token exponent raised as one group, so a and b + 1 give a ^ {b + 1},
        // up to spacing, rather than raising only b.
        if (operator.getType () == TokenType.OPERATOR_POWER) {
            builder.append ("{");
        }

        // has to be a separate check

        if (operator.getAssociativity () == Associativity.LEFT_ASSOCIATIVE && b.getPrecedence () == precedence) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_OPEN));
        }

        builder.append (b.acceptVisitor (style));

        if (operator.getAssociativity () == Associativity.LEFT_ASSOCIATIVE && b.getPrecedence () == precedence) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_CLOSE));
        }

        if (operator.getType () == TokenType.OPERATOR_POWER) {
            builder.append ("}");
        }

        // Closed last, so the outer parentheses also enclose the exponent braces.
        if (needsParentheses) {
            builder.append (operatorSymbols.get (TokenType.B_PARENTHESES_CLOSE));
        }
        return builder.toString ();
    }

    /**
     * Uses the number's display name as it is, padded with one space on each side.
     */
    @Override
    public String renderNumber (NumberNode node) {
        var element = node.getElement ();
        return " " + element.getDisplayName () + " ";
    }

    /**
     * Tries a token-type layout and then a display-name layout; either may return null to fall
     * through. Otherwise the name is lowercased with Locale.US, so the result does not depend on
     * the default locale, then mapped and followed by the children in plain parentheses. Max with
     * no type entry and children a, b gives \operatorname{ \max }(a , b), up to spacing.
     */
    @Override
    public String renderFunction (FunctionNode node) {
        Function<FunctionNode, String> replacement = functionRenderers.get (node.getElement ().getType ());
        if (replacement == null) replacement = namedFunctionRenderers.get (node.getElement ().getDisplayName ());
        if (replacement != null) {
            String value = replacement.apply (node);
            if (value != null) return value;
        }

        var tokenType = node.getElement ();

        var builder = new StringBuilder ();

        String name = tokenType.getDisplayName ().toLowerCase (Locale.US);
        // A token-type mapping wins over a name mapping; an unmapped name is used as lowercased
        // text.
        if (operatorSymbols.containsKey (tokenType.getType ())) name = operatorSymbols.get (tokenType.getType ());
        else if (namedSymbols.containsKey (name)) name = namedSymbols.get (name);

        builder.append ("\\operatorname{").append (name).append ("}").append ("(");

        ArrayList<TreeNode<?>> children = node.getChildren ();
        for (int i = 0; i < children.size (); i++) {
            if (i != 0) builder.append (" , ");
            builder.append (children.get (i).acceptVisitor (style));
        }

        builder.append (")");
        return builder.toString ();
    }

    /**
     * Picks a token-type entry first. For a Constant only, it then tries namedSymbols by name,
     * then by display name, and otherwise uses the escaped name in \textnormal. A Constant
     * therefore always gets a mapping, and only non-Constant variables without a type entry reach
     * the \text fallback below.
     */
    @Override
    public String renderVariable (VariableNode node) {
        BaseExpression tokenType = node.getElement ();

        String mappedTexName = null;
        if (operatorSymbols.get (tokenType.getType ()) != null) {
            mappedTexName = operatorSymbols.get (tokenType.getType ());
        } else if (tokenType instanceof Constant) {
            if (namedSymbols.containsKey (((Constant) tokenType).getName ())) {
                mappedTexName = namedSymbols.get (((Constant) tokenType).getName ());
            } else if (namedSymbols.containsKey (tokenType.getDisplayName ())) {
                mappedTexName = namedSymbols.get (tokenType.getDisplayName ());
            } else {
                mappedTexName = "\\textnormal{" + textEscaper.escape (((Constant) tokenType).getName ()) + "}";
            }
        }


        String name = tokenType.getName2 ();
        // Single-letter names are returned bare and ignore any mapping. Other mapped names are
        // returned as mapped, and unmapped ones are wrapped in \text{...}.
        if (name.length () == 1 && Character.isLetter (name.charAt (0))) {
            return name;
        } else {
            return mappedTexName == null ? "\\text{" + textEscaper.escape (tokenType.getName2 ()) + "}" : mappedTexName;
        }
    }

    /**
     * Escapes the display name and wraps it in \textnormal, so it is set as upright text rather
     * than math italics.
     */
    @Override
    public String renderText (SimpleNode node) {
        String plainText = node.getElement ().getDisplayName ();
        return " \\textnormal{" + textEscaper.escape (plainText) + "}";
    }

    /**
     * Writes the operand first and the operator after it, so factorial of n gives n followed by "
     * ! ". It wraps the result in plain parentheses only when the operator's precedence is below
     * the parent's.
     */
    @Override
    public String renderPostfix (UnitOperatorNode node) {
        final StringBuilder builder = new StringBuilder ();
        int parentPrecedence = node.getParent () != null ? node.getParent ().getPrecedence () : 0; // 0 -> no parentheses
        if (node.getOperator ().getPrecedence () < parentPrecedence) builder.append ("(");

        builder.append (node.getOperand ().acceptVisitor (style));

        String value = operatorSymbols.get (node.getElement ().getType ());
        if (value != null) builder.append (value);
        else builder.append (" ").append (node.getOperator ().getSymbol ()).append (" ");

        if (node.getOperator ().getPrecedence () < parentPrecedence) builder.append (")");
        return builder.toString ();
    }

}
