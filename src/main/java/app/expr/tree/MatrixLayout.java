/*
 * Renders matrix and vector tokens as a grid of MatrixRow boxes between delimiters. parseMatrix
 * dispatches on token type. Function forms are read from the token stream, where the group after
 * the function holds one term per row and each row term holds one term per cell. Variable forms
 * are read from the cell expressions stored in a MatrixToken, and any other token becomes a single
 * box. Variable layouts keep their MatrixToken as the model that buildFractionBar returns.
 */
package app.expr.tree;

import components.ComponentFactory;
import app.convert.BracketTokenUtil;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import function.MatrixFunction;
import function.NamedFunction;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.EmptyLayoutMarker;
import math.layout.VariableDisplayOption;
import app.matrix.MatrixToken;
import rendering.EvalContext;
import calc.token.Token;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.EnumSet;

public class MatrixLayout extends HorizontalBox {

    private MatrixToken model;

    public MatrixLayout(EvalContext context, ArrayList<Box> children) {
        super(context, children);
    }

    /**
     * The function's row and column counts drive two nested scans: start walks the row terms
     * inside the outer group, and s restarts at 1 inside each row term to walk its cells.
     */
    private static int buildMatrix(EvalContext context, ExpressionList tokens, ArrayList<Box> output, NamedFunction function, int i, EnumSet<VariableDisplayOption> set) {
        ArrayList<Box> children = new ArrayList<>();

        MatrixFunction __f = (MatrixFunction) function;

        int start = 1;

        ExpressionList expr = BracketTokenUtil.extractGroupForward(tokens, i + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);


        for (int e = 0; e < __f.getRow(); e++) {
            ExpressionList result = BracketTokenUtil.extractGroupForward(expr, start, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            start += result.size() + 1;
            ArrayList<Box> childs = new ArrayList<>();
            int s = 1;
            for (int r = 0; r < __f.getCol(); r++) {
                ExpressionList res = BracketTokenUtil.extractGroupForward(result, s, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                s += res.size() + 1;
                HorizontalBox temporary = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, res, set));
                temporary.setLayoutParams(new MatrixRow.PaddedLayoutParams(-2, -2));
                temporary.addListener(new EmptyLayoutMarker());
                childs.add(temporary);
            }
            MatrixRow row;
            row = new MatrixRow(context, childs);
            // The set may be null. A row's separator is hidden only when the set is non-null and
            // holds HIDE_MATRIX_SEPARATOR; otherwise it stays visible.
            if (set != null && set.contains(VariableDisplayOption.HIDE_MATRIX_SEPARATOR))
                row.setSeparatorVisible(false);
            row.setLayoutParams(new DefaultSizedLayoutParams(-2, -2));
            children.add(row);
            row.setBaselineOffset(1);
            // Only the final row is flagged; for a 3-row matrix that is e = 2.
            row.setLastRow(e == __f.getRow() - 1);
        }

        GridBox grid = new GridBox(context, children);

        ArrayList<Box> childs = new ArrayList<>();
        // FUN_MATRIX gets square brackets and FUN_VECTOR gets parentheses. Any other type throws
        // before anything is added to output, so the closing chain below needs no else.
        if (function.getType() == TokenType.FUN_MATRIX) {
            // The group's token at index 0 and its last token are handed to the delimiter boxes.
            childs.add(BoxFactory.createLeftBracket(context, expr.get(0)));
        } else if (function.getType() == TokenType.FUN_VECTOR) {
            childs.add(BoxFactory.createLeftParenthesis(context, expr.get(0)));
        } else throw new RuntimeException("Can't create matrix view with type " + function.getType());
        childs.add(grid);

        if (function.getType() == TokenType.FUN_MATRIX)
            childs.add(BoxFactory.createRightBracket(context, expr.get(expr.size() - 1)));
        else if (function.getType() == TokenType.FUN_VECTOR)
            childs.add(BoxFactory.createRightParenthesis(context, expr.get(expr.size() - 1)));

        output.add(new MatrixLayout(context, childs));
        // Returns the index of the group's closing token, because the group starts at i + 1.
        return i + expr.size();
    }

    /**
     * Lays out a matrix or vector variable token.
     *
     * @param output  List of boxes that need one or more children
     * @param matrix  Matrix token containing data needed for matrix rendering
     */
    private static int buildVariableMatrix(EvalContext context, ArrayList<Box> output, MatrixToken matrix, int i, EnumSet<VariableDisplayOption> set) {
        // A named matrix or vector is shown as one box for the token itself. Only the token at i
        // is consumed, so i comes back unchanged.
        if (!matrix.getName().isEmpty()) {
            output.add(BoxFactory.createBox(context, matrix, set));
            return i;
        }
        ArrayList<Box> boxes = new ArrayList<>();
        ArrayExpression data = matrix.getMatrix();
        for (int i0 = 0; i0 < matrix.rowCount(); i0++) {
            ExpressionList[] row = data.getRow(i0);
            ArrayList<Box> childs = new ArrayList<>();
            for (int r = 0; r < matrix.columnCount(); r++) {
                ExpressionList expr2 = row[r];
                HorizontalBox box = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, expr2, set));
                box.setLayoutParams(new MatrixRow.PaddedLayoutParams(-2, -2));
                // Unlike buildMatrix, only cells that produced at least one box get the
                // EmptyLayoutMarker.
                if (box.getChildCount() > 0)
                    box.addListener(new EmptyLayoutMarker());
                childs.add(box);
            }
            // With zero columns each row still gets one cell, an empty-set box, so no MatrixRow is
            // left without children.
            if (matrix.columnCount() == 0) {
                Box box = BoxFactory.createEmptySet(context);
                box.setLayoutParams(new MatrixRow.PaddedLayoutParams(-2, -2));
                childs.add(box);
            }
            MatrixRow row1 = new MatrixRow(context, childs);
            row1.setLastRow(i0 == matrix.rowCount() - 1);
            if (set != null && set.contains(VariableDisplayOption.HIDE_MATRIX_SEPARATOR))
                row1.setSeparatorVisible(false);
            row1.setLayoutParams(new DefaultSizedLayoutParams(-2, -2));
            boxes.add(row1);
            row1.setBaselineOffset(1);
        }
        // With zero rows the grid is created with no children.
        GridBox grid = new GridBox(context, boxes);

        ArrayList<Box> newBoxes = new ArrayList<>();
        // The delimiter tokens come from ComponentFactory rather than from the stream. Brackets
        // take precedence over braces, and if neither flag is set the grid is added with no
        // delimiters.
        if (matrix.usesBrackets()) {
            newBoxes.add(BoxFactory.createLeftBracket(context, ComponentFactory.openBracket()));
        } else if (matrix.usesBraces()) {
            newBoxes.add(BoxFactory.createLeftCurlyBrace(context, ComponentFactory.openBracket()));
        }
        newBoxes.add(grid);
        if (matrix.usesBrackets()) {
            newBoxes.add(BoxFactory.createRightBracket(context, ComponentFactory.closeBracket()));
        } else if (matrix.usesBraces())
            newBoxes.add(BoxFactory.createRightCurlyBrace(context, ComponentFactory.closeBracket()));
        MatrixLayout token = new MatrixLayout(context, newBoxes);

        token.setModel(matrix);

        output.add(token);
        // The unnamed matrix is built entirely from the token's data, so no further tokens are
        // consumed and i is returned as it is.
        return i;
    }

    private void setModel(MatrixToken matrix) {
        this.model = matrix;
    }

    public static int parseMatrix(EvalContext context, ExpressionList tokens, ArrayList<Box> output, Token token, int i, EnumSet<VariableDisplayOption> set) {
        switch (token.getType()) {
            case FUN_MATRIX:
            case FUN_VECTOR: {
                return buildMatrix(context, tokens, output, (NamedFunction) token, i, set);
            }
            case VAR_MATRIX:
            case VAR_VECTOR: {
                return buildVariableMatrix(context, output, (MatrixToken) token, i, set);
            }
            default:
                output.add(BoxFactory.createBox(context, token, set));
                return i;
        }
    }

    /**
     * Returns the MatrixToken recorded by setModel. Only buildVariableMatrix calls setModel, so
     * layouts from buildMatrix return null.
     */
    public Token buildFractionBar() {
        return model;
    }
}
