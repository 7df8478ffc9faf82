/*
 * Builds flat token lists for structured math constructs such as bounded functions, fractions,
 * roots, absolute values, lists, aligned rows, scripts and grids, and records on an opening token
 * which tokens belong to it. Most builders emit a head token, then a container or opening token,
 * then the caller's content wrapped in start/end or cell markers with separators between parts,
 * and finally a closing token. They then call addChildren so the opening token knows its head and
 * close. Multi-part builders go through appendGroup, which inserts an empty block when a part is
 * null. The grid, aligned-row and ternary builders instead register nearly every emitted token on
 * the container, and buildGrid leaves out cell content. No builder keeps state between calls.
 */
package app.convert;

import app.util.Logger;

import function.FunctionFactory;
import function.MatrixFunction;
import function.NamedFunction;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import calc.token.BlockTokens;
import calc.token.Token;
import calc.token.TokenFactory;
import components.ComponentFactory;
import components.ExponentNode;
import operators.ConstantFactory;
import operators.TimesOperator;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;

public class ExpressionBuilder {

  /**
   * For expr [x], lower [0] and upper [1] the list is: function, container, start, x, end, sep,
   * start, 0, end, sep, start, 1, end, close. Only the expression part uses isLatexToken; both
   * bound parts are built with the flag off.
   */
  public static ExpressionList buildIntegralBounded(NamedFunction function,
      ExpressionList expr, ExpressionList lower, ExpressionList upper,
      boolean isLatexToken) {
    // A null function selects a default head; the layout that follows does not depend on which
    // head is used.
    if (function == null) {
      function = FunctionFactory.newNumericDerivative();
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(function);

    Token container = ComponentFactory.newContainer();
    newTokens.add(container);

    appendGroup(newTokens, expr, container, isLatexToken, false);

    // lower bound
    appendGroup(newTokens, lower, container, false, true);

    // upper bound
    appendGroup(newTokens, upper, container, false, true);

    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(close);

    // Runs after the groups, so the container's children list has the separators, placeholders and
    // part markers from appendGroup first, then the head and the close.
    container.addChildren(function, close);

    return newTokens;
  }

  /**
   * Puts expr between an argument open/close pair after the parent token. argsOpen receives the
   * placeholder when one is used, then parent and argsClose; expr's own tokens are not registered.
   * Unlike appendGroup, a non-null but empty expr also gets an empty block here.
   */
  public static ExpressionList buildDelimited(Token parent, ExpressionList expr) {
    if(parent == null) {
      parent = ConstantFactory.newDefaultParent();
    }
    ExpressionList newTokens = new ExpressionList();
    Token argsOpen = ComponentFactory.newArgsOpen();
    ExponentNode argsClose = ComponentFactory.newArgsClose();

    newTokens.add(parent);
    newTokens.add(argsOpen);
    if (expr != null && expr.isNotEmpty()) {
      newTokens.addAll(expr);
    } else {
      // special case - no argument
      Token e = BlockTokens.emptyBlock();
      newTokens.add(e);
      argsOpen.addChildren(e);
    }
    newTokens.add(argsClose);
    argsOpen.addChildren(parent, argsClose);

    return newTokens;
  }

  /**
   * Same shape as buildDelimited, but with a square-root head and root open/close nodes. Null or
   * empty content becomes one empty block, so the root markers never enclose nothing.
   */
  public static ExpressionList buildWrapped(ExpressionList expr) {
    ExpressionList newTokens = new ExpressionList();
    NamedFunction root = FunctionFactory.newSqrt();
    newTokens.add(root);
    Token rootOpen = ComponentFactory.newRootOpen();
    ExponentNode rootClose = ComponentFactory.newRootClose();
    newTokens.add(rootOpen);
    if (expr != null && expr.isNotEmpty()) {
      newTokens.addAll(expr);
    } else {
      // special case
      Token e = BlockTokens.emptyBlock();
      newTokens.add(e);
      rootOpen.addChildren(e);
    }
    newTokens.add(rootClose);
    rootOpen.addChildren(root, rootClose);

    return newTokens;
  }

  /**
   * Delegates with the LaTeX flag on; buildFractionFlagged applies it only to the first part.
   */
  public static ExpressionList buildFraction(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2) {
    return buildFractionFlagged(function, expr1, expr2, true);
  }

  /**
   * Two parts: expr1 carries isLatexToken, while expr2 is preceded by a separator and built
   * unflagged.
   */
  public static ExpressionList buildFractionFlagged(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, boolean isLatexToken) {
    if(function == null) {
      function = FunctionFactory.newDerivative();
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(function);

    Token container = ComponentFactory.newContainer();
    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(container);

    appendGroup(newTokens, expr1, container, isLatexToken, false);

    appendGroup(newTokens, expr2, container, false, true);

    newTokens.add(close);

    container.addChildren(function, close);

    return newTokens;
  }

  public static ExpressionList buildFractionAlt(NamedFunction function,
    ExpressionList expr1, ExpressionList expr2){

    return buildFractionAltFlagged(function, expr1, expr2, true);
  }

  /**
   * Reverses buildFractionFlagged's flag placement: the first part is always unflagged, and
   * isLatexToken goes to the second, separator-led part.
   */
  public static ExpressionList buildFractionAltFlagged(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, boolean isLatexToken) {
    if (function == null) {
      function = FunctionFactory.newUndefinedIntegrate();
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(function);

    Token container = ComponentFactory.newContainer();
    newTokens.add(container);

    appendGroup(newTokens, expr1, container, false, false);

    appendGroup(newTokens, expr2, container, isLatexToken, true);

    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(close);

    container.addChildren(function, close);

    return newTokens;
  }

  /**
   * Builds a one-row grid as wide as the expression's column count, and every cell is read from
   * row 0. For 3 columns, the cells come from (0,0), (0,1) and (0,2).
   */
  public static ExpressionList buildMatrixOf(ArrayExpression expr) {
    int cols = expr.getColumns();
    return buildGrid(FunctionFactory.newVector(expr.getColumns()), 1, cols, (row, col) -> matrixCellBlock(expr, row, col));
  }

  /**
   * Appends one part in this order: an optional leading separator, the part start marker, the
   * content, and the part end marker. The parent receives the separator, an empty-block
   * placeholder when expr is null, and both markers, in that order; content tokens are never
   * registered. A null parent skips only the registrations.
   */
  private static void appendGroup(ExpressionList newTokens,
      ExpressionList expr, Token parent, boolean latexFlag,
      boolean separator) {
    // new term separator denotes starting something new
    if (separator) {
      Token sep = TokenFactory.newDefaultTermSeparator();
      newTokens.add(sep);
      if (parent != null) {
        parent.addChildren(sep);
      }
    }
    // Both markers get the same latexFlag, so a part is flagged or unflagged as a whole.
    Token termStart = ComponentFactory.newPartStart(latexFlag);
    Token termEnd = ComponentFactory.newPartEnd(latexFlag);

    newTokens.add(termStart);

    // make sure expr block is not null
    if (expr != null) {
      // A non-null empty expr gets no placeholder. Logger.throwMessage is called only when
      // Logger.throwErrors is set; if execution continues, nothing is added between the markers.
      if (Logger.throwErrors && expr.isEmpty()) {
        Logger.throwMessage("expr is empty");
      }
      newTokens.addAll(expr);
    } else {
      // special case - no argument
      Token block = BlockTokens.emptyBlock();
      newTokens.add(block);
      if (parent != null) {
        parent.addChildren(block);
      }
    }

    newTokens.add(termEnd);

    if (parent != null) {
      parent.addChildren(termStart, termEnd);
    }
  }

  /**
   * sliceFor, sliceAt and matrixCellBlock each return getCell(i, j) unchanged, adapting it to the
   * BiFunction callback that buildGrid takes.
   */
  private static ExpressionList sliceFor(ArrayExpression expr, Integer i, Integer j) {
    return expr.getCell(i, j);
  }

  private static ExpressionList sliceAt(ArrayExpression expr, Integer i, Integer j) {
    return expr.getCell(i, j);
  }

  /**
   * Compares by reference, not equals, so buildGrid excludes exactly the token objects taken from
   * cell content.
   */
  private static boolean isSameNode(Token mt1, Token x)
  {
    return x == mt1;
  }

  private static ExpressionList matrixCellBlock(ArrayExpression expr, Integer i, Integer j) {
    return expr.getCell(i, j);
  }

  /**
   * Absolute-value layout: head, abs open, content or an empty block, abs close. The open token's
   * children are the placeholder if one is used, then the head and the close.
   */
  public static ExpressionList buildParenthesized(NamedFunction function, ExpressionList expr1) {
    if (function == null) {
      function = FunctionFactory.newAbs();
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(function);

    Token container = ComponentFactory.newAbsOpen();
    ExponentNode close = ComponentFactory.newAbsClose();
    newTokens.add(container);

    if (expr1 != null && expr1.isNotEmpty()) {
      newTokens.addAll(expr1);
    } else {
      // special case
      Token block = BlockTokens.emptyBlock();
      newTokens.add(block);
      container.addChildren(block);
    }

    newTokens.add(close);

    container.addChildren(function, close);

    return newTokens;
  }

  /**
   * Stacks rows inside one container, each row wrapped in cell start/end, with a separator between
   * rows but none after the last.
   */
  public static ExpressionList buildAlignedRows(NamedFunction func,
      List<ExpressionList> rowExp) {

    if (func == null) {
      // The default piecewise head is sized by integer half of the row count, so 5 rows give 2 and
      // 1 row gives 0.
      func = FunctionFactory.newCalcPiecewise(rowExp.size() / 2);
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.reserve(rowExp.size() + 3); // +3 for func, container, close
    newTokens.add(func);

    Token container = ComponentFactory.newContainer();
    newTokens.add(container);

    // Add each row in the same CELL approach
    for (int i = 0; i < rowExp.size(); i++) {
      Token cellStart = ComponentFactory.newCellStart();
      // Row starts here allow the cursor after them, whereas buildGrid's row markers turn this
      // off.
      cellStart.setCanPutCursorAfter(true);
      newTokens.add(cellStart);

      ExpressionList row = rowExp.get(i);

      // An empty row gets an empty block so its cell still holds a token.
      if (row.isEmpty()) {
        Token empty = BlockTokens.emptyBlock();
        newTokens.add(empty);
      } else {
        newTokens.addAll(row);
      }

      Token cellEnd = ComponentFactory.newCellEnd();
      newTokens.add(cellEnd);

      if (i != rowExp.size() - 1) {
        Token sp = TokenFactory.newDefaultTermSeparator();
        newTokens.add(sp);
      }
    }

    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(close);

    // Link children under container
    container.setCanDelete(true);
    // Every token except the container, including the head, the row content and the close, becomes
    // a child in list order. Rows [a] and [b] give a 10-token list and 9 children.
    newTokens.forEach(x -> {
      if (container != x) {
        container.addChildren(x);
      }
    });

    return newTokens;
  }

  /**
   * Lays out a base and a superscript: script open, base cell, a fraction-constant token,
   * superscript cell, script close. There is no head token; baseCellStart, not open, receives the
   * children and is marked deletable.
   */
  public static ExpressionList buildScriptPair(ExpressionList base,
      ExpressionList sup) {

    ExponentNode open = ComponentFactory.newScriptOpen();
    Token baseCellStart = ComponentFactory.newCellStart();
    Token baseCellEnd = ComponentFactory.newCellEnd();
    TimesOperator times = ConstantFactory.newFraction();
    Token supCellStart = ComponentFactory.newCellStart();
    Token supCellEnd = ComponentFactory.newCellEnd();
    ExponentNode close = ComponentFactory.newScriptClose();

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(open);
    newTokens.add(baseCellStart);

    // base part
    if (base != null && base.isNotEmpty()) {
      newTokens.addAll(base);
    } else {
      // sub and sup always expects an expression
      // empty block represent empty expression
      Token block = BlockTokens.emptyBlock();
      newTokens.add(block);
      baseCellStart.addChildren(block);
    }

    newTokens.add(baseCellEnd);
    newTokens.add(times);
    newTokens.add(supCellStart);

    // sup part
    if (sup != null && sup.isNotEmpty()) {
      newTokens.addAll(sup);
    } else {
      // As with the base, this placeholder is recorded on baseCellStart; supCellStart is given no
      // children in this method.
      Token block = BlockTokens.emptyBlock();
      newTokens.add(block);
      baseCellStart.addChildren(block);
    }

    newTokens.add(supCellEnd);
    newTokens.add(close);

    // Registered after the content, so baseCellStart lists any placeholders first, then the
    // structural tokens from open to close.
    baseCellStart.addChildren(open, baseCellEnd, times, supCellStart,
        supCellEnd, close);
    baseCellStart.setCanDelete(true);

    return newTokens;
  }

  /**
   * A single-entry list through buildGroupedList, so no separator is emitted.
   */
  public static ExpressionList buildSingleWrapped(NamedFunction func,
      ExpressionList rowExp) {
    return buildGroupedList(func, Collections.singletonList(rowExp));
  }

  /**
   * func has no default here; it is placed and registered as given. Entries are joined by term
   * separators, which become children of the list open together with any empty-block placeholders;
   * entry contents do not. An empty rowExp yields only func, list open and list close.
   */
  public static ExpressionList buildGroupedList(NamedFunction func,
      List<ExpressionList> rowExp) {
    ExpressionList newTokens = new ExpressionList();
    newTokens.add(func);

    Token container = ComponentFactory.newListOpen();
    newTokens.add(container);

    for (int i = 0; i < rowExp.size(); i++) {
      ExpressionList expr = rowExp.get(i);
      if (expr != null && !expr.isEmpty()) {
        newTokens.addAll(expr);
      } else {
        Token block = BlockTokens.emptyBlock();
        newTokens.add(block);
        container.addChildren(block);
      }

      // add term separator token
      if (i != rowExp.size() - 1) {
        // Uses the TermSeparator type, not the default separator the other builders emit.
        TokenFactory.TermSeparator sp = TokenFactory.newTermSeparator();
        newTokens.add(sp);
        container.addChildren(sp);
      }
    }
    ExponentNode close = ComponentFactory.newListClose();
    newTokens.add(close);

    container.addChildren(func, close);

    return newTokens;
  }

  /**
   * Two parts under a fixed head: neither part is flagged, and only the second is preceded by a
   * separator.
   */
  public static ExpressionList buildPair(ExpressionList expr1, ExpressionList expr2) {
    NamedFunction function = FunctionFactory.newISurd();

    Token open = ComponentFactory.newContainer();
    ExponentNode close = ComponentFactory.newCloseNode();

    ExpressionList newTokens = new ExpressionList();
    newTokens.append(function);
    newTokens.append(open);

    appendGroup(newTokens, expr1, open, false, false);

    appendGroup(newTokens, expr2, open, false, true);

    newTokens.append(close);

    open.addChildren(function, close);
    return newTokens;
  }

  /**
   * Three parts: the first is always LaTeX-flagged, and the other two are separator-led and
   * unflagged. A null function falls back to FunctionFactory.newDLimit().
   */
  public static ExpressionList buildThreePart(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, ExpressionList expr3) {

    if (function == null) {
      function = FunctionFactory.newDLimit();
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(function);

    Token container = ComponentFactory.newContainer();
    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(container);

    appendGroup(newTokens, expr1, container, true, false);

    appendGroup(newTokens, expr2, container, false, true);

    appendGroup(newTokens, expr3, container, false, true);

    newTokens.add(close);

    container.addChildren(function, close);

    return newTokens;
  }

  public static ExpressionList buildTwoPart(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2) {
    return buildTwoPartFlagged(function, expr1, expr2, true);
  }

  /**
   * Same part layout as buildFractionAltFlagged: the first part is unflagged, and the second is
   * separator-led and carries isLatexToken.
   */
  public static ExpressionList buildTwoPartFlagged(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, boolean isLatexToken) {
    if (function == null) {
      function = FunctionFactory.newLogN();
    }

    ExpressionList newTokens = new ExpressionList();
    newTokens.add(function);

    Token container = ComponentFactory.newContainer();
    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(container);

    appendGroup(newTokens, expr1, container, false, false);

    appendGroup(newTokens, expr2, container, isLatexToken, true);

    newTokens.add(close);

    container.addChildren(function, close);

    return newTokens;
  }

  public static ExpressionList buildFourPart(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, ExpressionList expr3,
      ExpressionList expr4) {
    // Passing null lets buildFourPartFlagged choose per-part flags from the function type.
    return buildFourPartFlagged(function, expr1, expr2, expr3, expr4, null);
  }

  /**
   * function must be non-null, because its type is read to decide the flags.
   */
  public static ExpressionList buildFourPartFlagged(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, ExpressionList expr3,
      ExpressionList expr4, Boolean isLatexToken) {
    // A null flag counts as true for both of the first two parts; parts three and four are always
    // unflagged.
    boolean defaultIsLatex = isLatexToken != null ? isLatexToken : true;
    boolean defaultEnote = isLatexToken != null ? isLatexToken : true;

    TokenType fType = function.getType();

    // A defined integral never flags part one, and sum or product never flag part two. With a null
    // flag, FUN_SUM flags part one but not part two, and FUN_DEFINED_INTEGRATE does the reverse.
    boolean firstFlagged = fType == TokenType.FUN_DEFINED_INTEGRATE
      ? false : defaultIsLatex;
    boolean secondFlagged = fType == TokenType.FUN_SUM
      || fType == TokenType.FUN_PRODUCT ? false : defaultEnote;

    ExpressionList newTokens = new ExpressionList();

    Token container = ComponentFactory.newContainer();

    newTokens.add(function);
    newTokens.add(container);

    appendGroup(newTokens, expr1, container, firstFlagged, false);

    appendGroup(newTokens, expr2, container, secondFlagged, true);

    appendGroup(newTokens, expr3, container, false, true);

    appendGroup(newTokens, expr4, container, false, true);

    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.append(close);

    container.addChildren(function, close);

    return newTokens;
  }

  /**
   * Lays out r rows of c cells, bracketing each row by its own cell start/end pair and each cell
   * by another. Separators go between the cells of a row and between rows. Cell contents come from
   * f(i, j), called once per cell in row-major order.
   */
  public static ExpressionList buildGrid(NamedFunction function, int r, int c,
      BiFunction<Integer, Integer, ExpressionList> f) {

    ExpressionList newTokens = new ExpressionList();

    // Pre-capacity for less reallocs (Start + content + End per cell)
    int cells = r * c;
    if (cells > 0) newTokens.reserve(cells * 3);

    newTokens.add(function);

    Token container = ComponentFactory.newContainer();
    newTokens.add(container);

    // Collects every content token so the child registration below can leave them out.
    ExpressionList cellTokens = new ExpressionList();

    for (int i = 0; i < r; i++) {
      Token rowSymbol = ComponentFactory.newCellStart();
      // Row markers refuse a cursor after them; cell starts keep their default.
      rowSymbol.setCanPutCursorAfter(false);
      newTokens.add(rowSymbol); // row symbol before all columns

      for (int j = 0; j < c; j++) {
        Token colSymbol = ComponentFactory.newCellStart();
        newTokens.add(colSymbol);

        // The same block's tokens go into both lists, so the identity check below matches them
        // exactly.
        ExpressionList block = f.apply(i, j);
        cellTokens.addAll(block);
        newTokens.addAll(block); // directly append cell contents

        Token end = ComponentFactory.newCellEnd();
        newTokens.add(end);

        if (j != c - 1) {
          Token sp = TokenFactory.newDefaultTermSeparator();
          newTokens.add(sp);
        }
      }

      Token ending = ComponentFactory.newCellEnd();
      newTokens.add(ending); // row ending marker

      if (i != r - 1) {
        Token sp = TokenFactory.newDefaultTermSeparator();
        newTokens.add(sp);
      }
    }

    ExponentNode close = ComponentFactory.newCloseNode();
    newTokens.add(close);

    container.setCanDelete(true);
    // Every token except the container and the cell contents becomes a child. For r=1, c=2 with
    // cells [x] and [y], the 12 tokens give 9 children: head, row start, two cell starts, two cell
    // ends, a separator, row end and close.
    newTokens.forEach(x -> {
      // Each token is checked against all collected content tokens, so the cost grows with list
      // length times content size.
      if (container != x && !cellTokens.anyMatch(e -> isSameNode(x, e))) {
        container.addChildren(x);
      }
    });

    return newTokens;
  }

  /**
   * Writes the expression's dimensions into the supplied matrix head before building, so the head
   * matches the emitted rows and columns.
   */
  public static ExpressionList buildGridInto(MatrixFunction function,
      ArrayExpression expression) {
    int rows = expression.getRows();
    int cols = expression.getColumns();
    function.setRow(rows);
    function.setCol(cols);
    return buildGrid(function, rows, cols, (i, j) -> sliceFor(expression, i, j));
  }

  /**
   * Same grid as buildGridInto, but with a new matrix head built from the expression's dimensions.
   */
  public static ExpressionList buildGridNew(ArrayExpression expr) {
    int rows = expr.getRows();
    int cols = expr.getColumns();
    return buildGrid(FunctionFactory.newMatrix(rows, cols), rows, cols, (i, j) -> sliceAt(expr, i, j));
  }

  public static ExpressionList buildTernary(ExpressionList expr1,
      ExpressionList expr2, ExpressionList expr3) {
    return buildTernaryFlagged(expr1, expr2, expr3, true);
  }

  /**
   * Three cells under a mixed-fraction head, enclosed by piecewise start/end markers that take
   * isLatexToken. Null or empty parts become empty blocks, and two term separators divide the
   * cells.
   */
  public static ExpressionList buildTernaryFlagged(ExpressionList expr1,
      ExpressionList expr2, ExpressionList expr3, boolean isLatexToken) {
    ExpressionList newTokens = new ExpressionList();

    newTokens.add(FunctionFactory.newMixedFraction());

    Token container = ComponentFactory.newPiecewiseStart(isLatexToken);
    newTokens.add(container);

    newTokens.add(ComponentFactory.newCellStart());
    if (expr1 != null && expr1.isNotEmpty()) {
      newTokens.addAll(expr1);
    } else {
      newTokens.add(BlockTokens.emptyBlock());
    }
    newTokens.add(ComponentFactory.newCellEnd());
    newTokens.add(TokenFactory.newDefaultTermSeparator());

    newTokens.add(ComponentFactory.newCellStart());
    if (expr2 != null && expr2.isNotEmpty()) {
      newTokens.addAll(expr2);
    } else {
      newTokens.add(BlockTokens.emptyBlock());
    }
    newTokens.add(ComponentFactory.newCellEnd());
    newTokens.add(TokenFactory.newDefaultTermSeparator());

    newTokens.add(ComponentFactory.newCellStart());
    if (expr3 != null && expr3.isNotEmpty()) {
      newTokens.addAll(expr3);
    } else {
      newTokens.add(BlockTokens.emptyBlock());
    }
    newTokens.add(ComponentFactory.newCellEnd());

    newTokens.add(ComponentFactory.newPiecewiseEnd(isLatexToken));

    // Every token other than the container, head and content included, is registered as its child
    // in list order.
    newTokens.forEach(x -> {
      if (container != x) {
        container.addChildren(x);
      }
    });

    return newTokens;
  }

  /**
   * Passes three parts to buildIntegralBounded with the first part flagged, so a null function
   * gets that method's default head.
   */
  public static ExpressionList buildTernaryDefault(NamedFunction function,
      ExpressionList expr1, ExpressionList expr2, ExpressionList expr3) {
    return buildIntegralBounded(function, expr1, expr2, expr3, true);
  }
}
