/*
 * Turns a piecewise-function token and the bracketed group after it into a cases layout: a left
 * curly brace, a grid with one row per condition, and a right delimiter. parseCases walks the
 * group pair by pair and sets each value and its condition around an " if " text box in a
 * MatrixRow with no separator. It appends one CasesLayout to the caller's output list and returns
 * the index of the group's last token, so the caller can resume after it.
 */
package app.expr.tree;

import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import function.CalcPiecewiseFunction;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import calc.token.StringToken;
import calc.token.Token;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CasesLayout extends HorizontalBox {
    public CasesLayout(EvalContext context, List<Box> boxes) {
        super(context, boxes);
    }

    /**
     * The token must be a CalcPiecewiseFunction, or the cast throws ClassCastException. Its
     * condition count sets how many value/condition pairs are read from the group that starts at i
     * + 1.
     */
    public static int parseCases(EvalContext context, ExpressionList elements, ArrayList<Box> output, Token token, int i, EnumSet<VariableDisplayOption> set) {
        int size = 0, start = 1;
        ArrayList<Box> childs = new ArrayList<>();
        CalcPiecewiseFunction piecewiseFunction = (CalcPiecewiseFunction) token;
        size = piecewiseFunction.getConditionSize();

        ExpressionList result = BracketTokenUtil.extractGroupForward(elements, i + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);



        for (int v = 0; v < size; v++) {
            ExpressionList value = BracketTokenUtil.extractGroupForward(result, start, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            // Moves past the term just read plus one more token; for example, a 3-token value
            // found at start 1 puts the condition search at 5.
            start += value.size() + 1;
            ExpressionList condition = BracketTokenUtil.extractGroupForward(result, start, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            start += condition.size() + 1;
            ArrayList<Box> current = new ArrayList<>();
            Box box = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, value, set));
            box.setLayoutParams(new MatrixRow.PaddedLayoutParams(-2, -2));
            current.add(box);
            Box middleBOx = BoxFactory.createBox(context, new StringToken(" if "), set);
            middleBOx.setLayoutParams(new MatrixRow.PaddedLayoutParams(-2, -2));
            current.add(middleBOx);
            box = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, condition, set));
            box.setLayoutParams(new MatrixRow.PaddedLayoutParams(-2, -2));
            current.add(box);
            MatrixRow box1 = new MatrixRow(context, current);
            box1.setSeparatorVisible(false);
            box1.setLayoutParams(new DefaultSizedLayoutParams(-2, -2));
            childs.add(box1);
            // The row is already in childs, but the list holds the same object, so this offset
            // still applies to the row in the grid.
            box1.setBaselineOffset(1);

        }
        ArrayList<Box> boxes = new ArrayList<>();
        // The group's first and last tokens are passed to the delimiter boxes.
        boxes.add(BoxFactory.createLeftCurlyBrace(context, result.get(0)));
        boxes.add(new GridBox(context, childs));
        boxes.add(BoxFactory.createRightBracket(context, result.last()));
        output.add(new CasesLayout(context, boxes));
        // The group begins at i + 1, so i + size is its last token; with i = 4 and a 9-token group
        // the result is 13.
        return i + result.size();
    }
}
