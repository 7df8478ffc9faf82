/*
 * Builds the individual render boxes for tokens of an expression list. createBox is the general
 * entry point. It routes empty-block tokens to createCharBox, variables to createVariableBox and
 * non-empty term brackets to the square-bracket builders, and otherwise styles a TextBox by token
 * type. createVariableBox and createBelowPreviousBox call back into BoxListBuilder.buildBoxes to
 * lay out nested token lists, so the two classes recurse into each other. All methods are static
 * and keep no state, and each call builds new boxes.
 */
package math.layout;

import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.expr.tree.Box;
import app.expr.tree.GroupBox;
import app.expr.tree.HorizontalBox;
import app.expr.tree.PlainTextBox;
import app.expr.tree.ScriptPosition;
import app.expr.tree.SizedLayoutParams;
import app.expr.tree.TextBox;
import app.parser.tokens.TokenType;
import calc.token.Token;
import operators.ContainerElement;
import mathexpr.BaseExpression;
import mathexpr.Constant;
import rendering.EvalContext;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class BoxFactory {

  /**
   * Creates a text box for an empty-block token. The empty and the filled
   * square symbols are drawn as blocks, any other symbol as block and text:
   * {@code textRenderer.setText(symbol.getSymbol()); }
   *
   * @param ctx the context reference
   * @param symbol the model/element
   *
   * @return the box instance
   */
  private static TextBox createCharBox(final EvalContext ctx, final Token symbol) {
    final TextBox sign;
    sign = new TextBox(ctx, symbol);
    // The first two branches set the fixed text "8" and let the kind decide how the box is drawn;
    // only the third branch shows the token's own symbol as text.
    if (symbol.getSymbol().equals("\u25A1")) {
      sign.setType(TextBox.ElementKind.EMPTY_BLOCK);
      sign.setText("8");
    } else if (symbol.getSymbol().equals("\u25A0")) {
      sign.setType(TextBox.ElementKind.FILL_BLOCK);
      sign.setText("8");
    } else {
      sign.setType(TextBox.ElementKind.BLOCK_AND_TEXT);
      sign.setText(symbol.getSymbol());
    }
    return sign;
  }

  /**
   * Creates a horizontal line.
   *
   * @return the box instance
   */
  public static TextBox createHorizontalLine(final EvalContext ctx) {
    // Unlike the bracket and brace builders, no token is passed to the box here.
    final TextBox sign = new TextBox(ctx);
    sign.setType(TextBox.ElementKind.HORIZONTAL_LINE);
    // Passes -1, -2, the reverse of the -2, -1 pair that the bracket and brace builders use.
    sign.setLayoutParams(new SizedLayoutParams(-1, -2));
    return sign;
  }

  /**
   * Creates a left-brace (curly) box.
   *
   * @param ctx the context reference
   * @param symbol the symbol token
   *
   * @return the box instance
   */
  public static Box createLeftCurlyBrace(EvalContext ctx, Token symbol) {
    final TextBox leftBrace = new TextBox(ctx, symbol);
    leftBrace.setType(TextBox.ElementKind.LEFT_CURLY_BRACE);
    leftBrace.setLayoutParams(new SizedLayoutParams(-2, -1));
    leftBrace.setText("{");
    return leftBrace;
  }

  /**
   * Creates a left parenthesis box.
   *
   * @param ctx the context reference
   * @param symbol the symbol to create the parenthesis unicode symbol
   *
   * @return the box instance
   */
  public static TextBox createLeftParenthesis(EvalContext ctx, Token symbol) {
    final TextBox leftParent = new TextBox(ctx, symbol);
    leftParent.setType(TextBox.ElementKind.LEFT_PARENTHESES);
    leftParent.setLayoutParams(new SizedLayoutParams(-2, -1));
    leftParent.setText("(");
    // Parentheses and square brackets get z-index 150; the curly braces and the other boxes in
    // this file never set one.
    leftParent.setZIndex(150);
    return leftParent;
  }

  public static TextBox createLeftBracket(EvalContext ctx, Token symbol) {
    final TextBox leftBracket = new TextBox(ctx, symbol);
    leftBracket.setType(TextBox.ElementKind.LEFT_SQR_BRACKET);
    leftBracket.setLayoutParams(new SizedLayoutParams(-2, -1));
    leftBracket.setText("[");
    leftBracket.setZIndex(150);
    return leftBracket;
  }

  public static TextBox createEmptySet(EvalContext ctx) {
    final TextBox sign;
    sign = new TextBox(ctx);
    // Uses -2 on both axes, unlike the mixed pairs of the line and bracket builders.
    sign.setLayoutParams(new SizedLayoutParams(-2, -2));
    sign.setText("\u2205");
    sign.setType(TextBox.ElementKind.NULL_SIGN);
    return sign;
  }

  public static Box createRightCurlyBrace(EvalContext ctx, Token symbol) {
    // Mirrors createLeftCurlyBrace: it uses the same layout params and sets no z-index.
    final TextBox closeRightBrace = new TextBox(ctx, symbol);
    closeRightBrace.setType(TextBox.ElementKind.RIGHT_CURLY_BRACE);
    closeRightBrace.setLayoutParams(new SizedLayoutParams(-2, -1));
    closeRightBrace.setText("}");
    return closeRightBrace;
  }

  /**
   * @param ctx the context reference
   * @param symbol the parenthesis character
   *
   * @return a character box with the specified symbol name
   */
  public static TextBox createRightParenthesis(EvalContext ctx, Token symbol) {
    final TextBox rightParent = new TextBox(ctx, symbol);
    rightParent.setType(TextBox.ElementKind.RIGHT_PARENTHESES);
    rightParent.setLayoutParams(new SizedLayoutParams(-2, -1));
    rightParent.setText(")");
    rightParent.setZIndex(150);
    return rightParent;
  }

  public static TextBox createRightBracket(EvalContext ctx, Token symbol) {
    final TextBox rightBracket = new TextBox(ctx, symbol);
    rightBracket.setType(TextBox.ElementKind.RIGHT_SQR_BRACKET);
    rightBracket.setLayoutParams(new SizedLayoutParams(-2, -1));
    rightBracket.setText("]");
    rightBracket.setZIndex(150);
    return rightBracket;
  }

  /**
   * Chooses one of three shapes for a variable token. It returns a plain symbol box when the
   * variable has no non-empty value in ctx, or a plain name box when neither value display option
   * is set. Otherwise it returns a GroupBox holding the value boxes, plus the name when
   * DISPLAY_VARIABLE_VALUE_WITH_VARNAME is set. DISPLAY_VARIABLE_VALUE_DISABLED is not tested, so
   * a set holding only that flag takes the plain name box path.
   */
  private static Box createVariableBox(BaseExpression val, EvalContext ctx,
                                       EnumSet<VariableDisplayOption> options) {
    // A null options set is treated as empty, so the contains calls below never run on null.
    if (options == null) {
      options = BoxListBuilder.noOptions;
    }
    final String name = val.getName2();
    // The value is looked up by getName2 in the context's variable map; a missing entry and an
    // empty list take the same path.
    final ExpressionList varValue = ctx.getVariables().get(name);
    if (varValue == null || varValue.isEmpty()) {
      // the variable has no value: show a plain symbol box
      final TextBox sign = new TextBox(ctx, val);
      if (val.getSymbol().equals("\u2588")) {
        sign.setType(TextBox.ElementKind.FILL_BLOCK);
      }
      if (val.getAttrs().isBordered()) {
        sign.setBordered(true);
      }
      return sign;
    }
    if (!options.contains(VariableDisplayOption.DISPLAY_VARIABLE_VALUE_WITH_VARNAME) &&
            !options.contains(VariableDisplayOption.DISPLAY_VARIABLE_VALUE_NO_VARNAME)) {
      final TextBox sign = new TextBox(ctx, val);
      // Highlighting only marks the box visible; the value itself is not shown.
      if (options.contains(VariableDisplayOption.HIGHLIGHT_ASSIGNED_VARIABLE)) {
        sign.setVisible(true);
      }
      if (val.getAttrs().isBordered()) {
        sign.setBordered(true);
      }
      return sign;
    }
    // Nested boxes are built with noOptions, so any variable inside the value, including this one,
    // appears as a plain name and is not expanded again.
    final HorizontalBox varValueBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, varValue, BoxListBuilder.noOptions));

    final List<Box> elements = new ArrayList<>();
    elements.add(varValueBox);
    if (options.contains(VariableDisplayOption.DISPLAY_VARIABLE_VALUE_WITH_VARNAME)) {
      Box varName = new TextBox(ctx, val);
      varName.setBaselineOffset(2);
      varName.setVisible(true);
      elements.add(varName);
    }
    // The value box is added first, so aligned child index 0 aligns the group on the value; the
    // name follows it at baseline offset 2.
    final GroupBox layout = new GroupBox(ctx, elements);
    // The LayoutHolder listener stores a reference back to this same group.
    layout.addListener(new LayoutHolder(layout));
    layout.setAlignedChildIndex(0);
    layout.setGravity(1);
    layout.setBody(val);
    layout.setVisible(true);
    layout.setDirty(true);
    layout.setBaselineOffset(2);
    return layout;
  }

  /**
   * Create a text renderer/box to display a symbol. This could be a constant, variable name or a token.
   *
   * @param ctx the context reference
   * @param symbol the model
   * @param options the definition render options if the symbol is a variable
   *
   * @return a not nullable renderer instance
   */
  public static Box createBox(EvalContext ctx, final Token symbol, EnumSet<VariableDisplayOption> options) {
    if (symbol.getType() == TokenType.EMPTY_BLOCK) {
      return BoxFactory.createCharBox(ctx, symbol);
    }

    final TextBox sign;
    switch (symbol.getType()) {
      // The repeat-decimal open marker is drawn as an EMPTY box and the close marker as a
      // HAFT_SPACE box, both with empty text.
      case B_REPEAT_DECIMAL_OPEN: {
        sign = new TextBox(ctx, symbol);
        sign.setType(TextBox.ElementKind.EMPTY);
        sign.setText("");
        return sign;
      }
      case B_REPEAT_DECIMAL_CLOSE: {
        sign = new TextBox(ctx, symbol);
        sign.setType(TextBox.ElementKind.HAFT_SPACE);
        sign.setText("");
        return sign;
      }
      default: {
        // term brackets with a symbol are drawn as square brackets
        if (symbol.getType() == TokenType.B_TERM_OPEN && !symbol.getSymbol().isEmpty()) {
          return BoxFactory.createLeftBracket(ctx, symbol);
        }
        if (symbol.getType() == TokenType.B_TERM_CLOSE && !symbol.getSymbol().isEmpty()) {
          return BoxFactory.createRightBracket(ctx, symbol);
        }
        // A term bracket with an empty symbol falls through to here and gets an ordinary box.
        if (symbol instanceof ContainerElement) {
          sign = new PlainTextBox(ctx, symbol);
        } else {
          sign = new TextBox(ctx, symbol);
          // Constant is tested before BaseExpression, so a token that is both gets a TextBox with
          // an EmptyLayoutMarker and never reaches createVariableBox.
          if (symbol instanceof Constant) {
            sign.addListener(new EmptyLayoutMarker());
          } else if (symbol instanceof BaseExpression) {
            // a variable is displayed based on the options
            return BoxFactory.createVariableBox((BaseExpression) symbol, ctx, options);
          }
        }
        // Only boxes built above reach this switch; variable boxes have already returned and get
        // no type-based styling.
        switch (symbol.getType()) {
          case B_ABS_OPEN:
          case B_ABS_CLOSE: {
            sign.setLayoutParams(new SizedLayoutParams(-2, -1));
            sign.setType(TextBox.ElementKind.VERTICAL_LINE);
            sign.setText(".");
            break;
          }
          case OPERATOR_DOT_PRODUCT: {
            sign.setType(TextBox.ElementKind.DOT);
            sign.setText("M");
            break;
          }
          case OPERATOR_RULE:
          case OPERATOR_STORE: {
            sign.setType(TextBox.ElementKind.RIGHT_ARROW);
            sign.setText("->");
            break;
          }
          case OPERATOR_REPLACE_ALL: {
            sign.setType(TextBox.ElementKind.SLASH_DOT);
            sign.setText("/");
            break;
          }
          case TERM_SEPARATOR: {
            // The term separator is always a comma followed by a space, whatever the number
            // settings say.
            sign.setText(", ");
            break;
          }
          case DECIMAL_SEPARATOR: {
            // The decimal separator, division and multiplication texts come from the context's
            // number settings rather than from the token symbol.
            sign.setText(ctx.getNumberSettings().getDecimalSeparator());
            break;
          }
          case OPERATOR_DIV: {
            sign.setText(ctx.getNumberSettings().getDivisionSymbol());
            break;
          }
          case OPERATOR_MUL: {
            sign.setText(ctx.getNumberSettings().getMultiplicationSymbol());
            break;
          }
          default:  {
            break;
          }
        }
        return sign;
      }
    }
  }

  /**
   * Lays out term with the body of the group that follows it placed below. The group between
   * B_INT_OPEN and B_INT_CLOSE is taken starting right after term, and the body between
   * B_TERM_OPEN and B_TERM_CLOSE is taken from position 1 of that group. The method returns index
   * + group.size(), and buildBoxes then adds one. With term at 4 and a five-token group, the next
   * token read is at 10, just past the group if it spans positions 5 through 9.
   */
  public static int createBelowPreviousBox(EvalContext ctx, ExpressionList terms,
                                           ArrayList<Box> result, Token term, int index,
                                           EnumSet<VariableDisplayOption> options) {
    ExpressionList group;
    group = BracketTokenUtil.extractGroupForward(terms, index + 1,
            TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

    ExpressionList body = BracketTokenUtil.extractGroupForward(group, 1,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE);

    List<Box> elements = new ArrayList<Box>(4);
    // The term's own text box comes first, and the body box, aligned below the previous one, comes
    // second.
    elements.add(new TextBox(ctx, term));
    HorizontalBox arg = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, body, options));
    arg.setAlignment(ScriptPosition.BELOW_THE_PREVIOUS);
    arg.setBaselineOffset(3);
    elements.add(arg);
    HorizontalBox layout = new HorizontalBox(ctx, elements);
    result.add(layout);
    return index + group.size();
  }
}
