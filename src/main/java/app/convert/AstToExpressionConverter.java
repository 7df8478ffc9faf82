/*
 * Turns an IExpr tree into an ExpressionList of display tokens. convert builds a fresh converter
 * and times convertInternal. convertInternal may first ask the engine to rewrite small arithmetic
 * trees, then walks the tree with visit at precedence 0. visit sends powers, products, delayed
 * assignments, symbols, numbers and compound forms to their handlers; anything else is printed
 * with ExpressionConverter.toOutputString and reparsed into tokens by defaultConvert2. The walked
 * tokens are split at semicolons, each piece is passed through toInfix, and the pieces are joined
 * again; when Logger.throwErrors is set the final list is checked by ExpressionTestHelper.
 */
package app.convert;

import evaluation.ExprUtil;

import app.util.Logger;

import function.FunctionFactory;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import calc.token.Token;
import calc.token.TokenFactory;

import app.eval.MathEvaluator;

import app.expr.ExpressionList;

import components.ComponentFactory;

import operators.ConstantFactory;


import tokens.numeric.NumberToken;

import debug.testing.ExpressionTestHelper;

import app.util2.PerformanceTimer;

import math.numeral.Radix;

import org.matheclipse.core.builtin.Algebra;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTMutable;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.INumber;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.parser.client.operator.Operator;

/**
 * Converts a Evritro expression tree into this app's token list. Each visit method gets the
 * precedence of its surrounding context and brackets its own output when it binds more loosely
 * than that context.
 */
public class AstToExpressionConverter {
  /**
   * Engine used both to run the radical-reduction rewrite and, in verbose debug mode, to evaluate
   * the round-trip check.
   */
  private MathEvaluator engine;
  /**
   * Per-instance switches read only by convertInternal; turning off either boolean, or lowering
   * leafLimit, makes more input skip the engine rewrite and convert as given.
   */
  private ConverterOptions options = new ConverterOptions();
  /**
   * Passed to IExpr.has with heads included, so an assignment-like symbol anywhere in the tree,
   * even as a head, blocks the rewrite.
   */
  private Predicate<IExpr> isAssignmentHead = AstToExpressionConverter::isAssignment;

  public AstToExpressionConverter(MathEvaluator engine) {
    this.engine = engine;
    options.reduceRadicals = true;
  }

  static class ConverterOptions {
    private boolean reduceRadicals = true;
    private boolean simplifyEnabled = true;
    /**
     * Exclusive bound on leafCount: a tree of 49 leaves can be rewritten, one of 50 cannot.
     */
    private int leafLimit = 50;
  }

  /**
   * Static logging switches shared by all converters; verbose matters only together with debug,
   * where it also runs ConversionVerifier.checkRoundTrip on every conversion.
   */
  private static boolean debug, verbose;

  /**
   * Static entry point; a new converter is made per call, so options never carry over between
   * conversions.
   */
  public static ExpressionList convert(IExpr ast, MathEvaluator engine) {
    if (AstToExpressionConverter.debug) {
      Logger.logStdout("EvritroAstToExpression", "convert: ast = " + ast);
    }
    AstToExpressionConverter converter = new AstToExpressionConverter(engine);
    return PerformanceTimer.timeExecution(
      () -> convertWith(converter, ast),
      2000);
  }

  private ExpressionList convertInternal(IExpr ast) {
    IExpr ast2;

    // Atoms have nothing to rewrite, and trees holding assignments are converted exactly as given,
    // so both skip the engine call.
    if (ast.isAtom()
      || ast.has(isAssignmentHead, true)
      || !this.options.reduceRadicals
      || !this.options.simplifyEnabled) {
      ast2 = ast;
    } else {
      long leafCount = ast.leafCount();
      if (AstToExpressionConverter.debug) {
        Logger.logStdout("EvritroAstToExpression",
          "convertInternal: leafCount = " + leafCount);
      }
      // The rewrite is tried only on small, plain arithmetic: with 12 leaves and the default limit
      // the engine is asked, with 60 leaves the tree is used unchanged.
      if (leafCount < this.options.leafLimit && ExprUtil.isSimpleArithmetic(ast)) {
        ast2 = reduceRadicalsFromDenominator(ast);
        // F.NIL (not present) signals that the rewrite failed or did not apply, so the original
        // tree is kept.
        if (!ast2.isPresent()) {
          ast2 = ast;
        }
      } else {
        ast2 = ast;
      }
    }
    // The walk starts at precedence 0, the loosest context, so the outermost expression is never
    // bracketed.
    ExpressionList result = visit(ast2, 0);

    if (AstToExpressionConverter.debug && AstToExpressionConverter.verbose) {
      Logger.logStdout("EvritroAstToExpression",
        "convertInternal: convertedExpr = " + result);
      Logger.logStdout("EvritroAstToExpression",
        "                               = " + ExpressionConverter.tokensToString(result));

      try {
        // Any exception from the verification is rethrown wrapped in a RuntimeException, stopping
        // the debug run at the first mismatch.
        ConversionVerifier.checkRoundTrip(ast, result, engine);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
    // Each semicolon-separated statement is passed to toInfix on its own.
    List<ExpressionList> parts = ExpressionUtils.splitByPredicate(
      result,
      AstToExpressionConverter::isSemicolonToken
    );
    ExpressionList output = new ExpressionList();

    for (ExpressionList part : parts) {
      // A separator is added only once output already holds tokens, so there is never a leading
      // semicolon; parts [a] and [b] give a ; b.
      if (output.isNotEmpty()) {
        output.add(TokenFactory.newSemicolon());
      }
      output.addAll(converter.ExpressionConverter.toInfix(part));
    }

    // Display-level check of the final list, run whenever errors are set to throw, independent of
    // the debug flags.
    if (Logger.throwErrors) {
      Map<String, Object> assertionOptions = new HashMap<>();
      assertionOptions.put("testDisplaying", Boolean.TRUE);
      ExpressionTestHelper.checkRoundTrip(output, assertionOptions);
    }
    return output;
  }

  /**
   * Renders ast as text and reparses it into tokens; brackets are added only when the node's
   * precedence is below the context's, so 400 inside 590 gets brackets while 1000 never does.
   */
  private ExpressionList defaultConvert2(IExpr ast, int precedence, int outerPrecedence) {
    if (AstToExpressionConverter.debug) {
      Logger.logStdout("EvritroAstToExpression",
        "defaultConvert() called with: ast = [" + astToString(ast) + "], precedence = [" + precedence + "]");
    }

    ExpressionList result = new ExpressionList();

    if (precedence < outerPrecedence) {
      result.add(ComponentFactory.openBracket());
    }
    result.addAll(ExpressionConverter.parseWithFormat(ExpressionConverter.toOutputString(ast), Radix.DECIMAL));
    if (precedence < outerPrecedence) {
      result.add(ComponentFactory.closeBracket());
    }

    return result;
  }

  /**
   * Looks up the output operator for a symbol head with the given argument count; a non-symbol
   * head, such as a nested AST, yields null.
   */
  private Operator operatorOf(IExpr ast) {
    if (ast.head() instanceof ISymbol) {
      return OutputFormFactory.getOperator((ISymbol) ast.head(), ast.argSize());
    }
    return null;
  }

  private static ExpressionList convertWith(AstToExpressionConverter converter, IExpr ast) {
    return converter.convertInternal(ast);
  }

  private static boolean isSemicolonToken(Token token) {
    return token instanceof TokenFactory.SemicolonToken;
  }

  /**
   * Identity comparison against builtin symbols; this set is wider than ConversionVerifier's,
   * which checks only Set and SetDelayed.
   */
  private static boolean isAssignment(IExpr current) {
    return current == F.Set || current == F.SetDelayed || current == F.AddTo
      || current == F.AppendTo || current == F.PrependTo || current == F.Increment
      || current == F.Decrement || current == F.Part || current == F.Extract
      || current == F.ReplacePart || current == F.SetAttributes || current == F.SubtractFrom;
  }

  private String describe(IExpr expr) {
    return astToString(expr);
  }

  /**
   * Arguments of compound forms are visited at precedence 90, so only operators binding more
   * loosely than 90 get brackets there.
   */
  private ExpressionList visitArgument(IAST ast, int idx) {
    return visit(ast.get(idx), 90);
  }

  /**
   * Debug rendering: an AST shows as [head, ...] with each streamed element described recursively,
   * an atom as its toString.
   */
  private String astToString(IExpr ast) {
    if (ast instanceof IAST) {
      return "[" + ast.head() + ", " +
        ((IAST) ast).stream().map(this::describe).collect(Collectors.joining(", ")) + "]";
    }

    return ast.toString();
  }

  /**
   * Applies the engine's ReduceRadicalsFromDenominator to ast and returns F.NIL on every kind of
   * failure, which convertInternal reads as keeping the original.
   */
  private IExpr reduceRadicalsFromDenominator(IExpr ast) {
    if (AstToExpressionConverter.debug) {
      Logger.logStdout("EvritroAstToExpression", "reduceRadicalsFromDenominator     ast = " + ast);
    }
    try {
      MathEvaluator engine = this.engine;
      IExpr reduceRadicalsFunction = engine.getSymbol("ReduceRadicalsFromDenominator");
      IExpr newExpr = engine.evalInThread(F.unary(reduceRadicalsFunction, ast));

      if (AstToExpressionConverter.debug) {
        Logger.logStdout("EvritroAstToExpression", "reduceRadicalsFromDenominator newExpr = " + newExpr);
        Logger.logStdout("EvritroAstToExpression", "                                      = " + newExpr.fullFormString());
      }
      if (!newExpr.isPresent()) {
        return F.NIL;
      }

      IExpr head = newExpr.head();

      // A result whose head is still that function came back unevaluated, so it counts as not
      // applied.
      if (head instanceof ISymbol && ((ISymbol) head).getSymbolName().equalsIgnoreCase("ReduceRadicalsFromDenominator")) {
        return F.NIL;
      }
      return newExpr;
    } catch (Exception e) {
      Logger.logErrorException("EvritroAstToExpression", e);
      return F.NIL;
    }
  }

  /**
   * Dispatch order matters: Power, Times and two-argument SetDelayed get custom handlers first,
   * and CompoundExpression is routed before the operator lookup so it is not printed as text with
   * an operator precedence.
   */
  private ExpressionList visit(IExpr ast, int precedence) {
    if (AstToExpressionConverter.debug) {
      Logger.logStdout("EvritroAstToExpression", "EvritroAstToExpression.visit ast = " + astToString(ast));
    }

    if (ast instanceof IAST) {
      if (ast.isPower()) {
        return visitPower((IAST) ast, precedence);
      }
      if (ast.isTimes()) {
        return visitTimes2((IAST) ast, precedence);
      }
      if (ast.isAST2() && ast.isAST(F.SetDelayed)) {
        return visitSetDelayed((IAST) ast, precedence);
      }
    }
    if (ast instanceof ISymbol) {
      return visitSymbol((ISymbol) ast);
    }
    if (ast instanceof INumber) {
      return visitNumber((INumber) ast, precedence);
    }
    if (ast instanceof IAST && ast.isAST(F.CompoundExpression)) {
      return visitCompound((IAST) ast);
    }
    // Other operator forms keep their text rendering but use the operator's precedence to decide
    // bracketing.
    Operator op = operatorOf(ast);
    if (op != null) {
      return defaultConvert2(ast, op.getPrecedence(), precedence);
    }

    // Remaining function-call ASTs go through visitCompound, which for heads other than Block and
    // CompoundExpression reparses the printed text with no brackets.
    if (ast instanceof IAST && ast.isAST()) {
      return visitCompound((IAST) ast);
    }

    // Atoms that are neither symbols nor numbers get precedence 1000 and so are never bracketed.
    return defaultConvert2(ast, 1000, precedence);
  }

  /**
   * Only a two-argument Block and a CompoundExpression get grouped function tokens with each
   * argument converted recursively; any other head is printed and reparsed whole.
   */
  private ExpressionList visitCompound(IAST ast) {
    IExpr head = ast.head();

    if (head == F.Block && ast.isAST2()) {
      List<ExpressionList> parts = Arrays.asList(visit(ast.arg1(), 90), visit(ast.arg2(), 90));
      return ExpressionBuilder.buildGroupedList(FunctionFactory.newFunction("Block"), parts);
    } else if (head == F.CompoundExpression) {
      // Indices run from 1 to size-1 because index 0 of an IAST is its head.
      List<ExpressionList> children = IntStream.range(1, ast.size())
              .mapToObj(i -> visitArgument(ast, i)).collect(Collectors.toList());
      return ExpressionBuilder.buildGroupedList(FunctionFactory.newCompoundExpression(), children);
    }
    return ExpressionConverter.parseWithFormat(ExpressionConverter.toOutputString(ast), Radix.DECIMAL);
  }

  private ExpressionList bigIntegerToken(BigInteger value) {
    return ExpressionList.fromValue(new NumberToken(value));
  }

  /**
   * Integers are never bracketed (1000 against 0); fractions become a numerator and denominator
   * pair, so -3/4 gives -3 and 4; machine reals get their sign split off.
   */
  private ExpressionList visitNumber(INumber number, int precedence) {
    if (number.isInteger()) {
      return defaultConvert2(number, 1000, 0);
    }
    if (number.isFraction() && number instanceof IFraction) {
      IFraction fraction = (IFraction) number;
      BigInteger numerator = fraction.toBigNumerator();
      BigInteger denominator = fraction.toBigDenominator();

      return ExpressionBuilder.buildScriptPair(
        ExpressionList.fromValue(new NumberToken(numerator)),
        ExpressionList.fromValue(new NumberToken(denominator)));
    }

    if (number instanceof Num) {
      double value = ((Num) number).doubleValue();
      boolean isNegative;
      // The sign moves to a separate unary-minus token so the number token holds a non-negative
      // value: -2.5 becomes unary minus then 2.5.
      if (value < 0) {
        isNegative = true;
        value = -value;
      } else {
        isNegative = false;
      }
      NumberToken numberToken = new NumberToken(value);

      numberToken.setRationalize(false);

      ExpressionList result = new ExpressionList();
      if (isNegative) {
        result.add(ConstantFactory.unaryMinus());
      }
      result.add(numberToken);
      return result;
    }

    // Precedence 0 is below any positive context, so these numbers are bracketed whenever they are
    // not at the top level.
    return defaultConvert2(number, 0, precedence);
  }

  /**
   * When Algebra.fractionalPartsTimesPower returns parts, arr[0] and arr[1] are paired as base and
   * exponent, an optional arr[2] goes first with a multiply sign, and the whole is bracketed
   * inside a context tighter than 400; an exponent of one shows the base alone.
   */
  private ExpressionList visitPower(IAST pow, int precedence) {
    IExpr[] arr = Algebra.fractionalPartsTimesPower(
      pow, false, true, false, false, false, false);

    if (arr != null) {
      IExpr base = arr[0];
      IExpr exponent = arr[1];
      IExpr times = arr.length >= 3 ? arr[2] : null;
      ExpressionList tokens = new ExpressionList();

      if (precedence > 400) {
        tokens.add(ComponentFactory.openBracket());
      }
      if (times != null) {
        tokens.addAll(visit(times, 400));
        tokens.add(ConstantFactory.multiply());
      }
      if (!exponent.isOne()) {
        tokens.addAll(ExpressionBuilder.buildScriptPair(visit(base, 0),
                visit(exponent, 0)));
      } else {
        tokens.addAll(visit(base, 400));
      }

      if (precedence > 400) {
        tokens.add(ComponentFactory.closeBracket());
      }
      return tokens;
    } else {
      // Without such parts, a two-argument power with exponent 1/2 becomes a square-root wrapper,
      // and one with a negative numeric exponent is paired under 1, so x^-3 gives 1 paired with
      // x^3; anything else is printed at precedence 590.
      if (pow.argSize() == 2) {
        IExpr base = pow.arg1();
        IExpr exponent = pow.arg2();
        if (exponent.isNumEqualRational(F.C1D2)) {
          return ExpressionBuilder.buildSingleWrapped(FunctionFactory.newSqrt(),
                  visit(base, 0));
        }
        if (exponent.isNumber() && exponent.isNegative()) {
          IExpr positiveExpr = exponent.opposite();
          // setAtCopy leaves pow unchanged and builds x^3 from x^-3 by replacing argument 2.
          IASTMutable sub = pow.setAtCopy(2, positiveExpr);

          return ExpressionBuilder.buildScriptPair(
                  ExpressionList.fromValue(new NumberToken(1)), visit(sub, 0));
        }
      }
      return defaultConvert2(pow, 590, precedence);
    }
  }

  /**
   * SetDelayed binds at 40, so it is bracketed inside any context above 40, and both sides are
   * converted in that same context.
   */
  private ExpressionList visitSetDelayed(IAST ast, int precedence) {
    ExpressionList result = new ExpressionList();
    if (precedence > 40) {
      result.add(ComponentFactory.openBracket());
    }
    result.addAll(visit(ast.arg1(), 40));
    result.add(ConstantFactory.setDelayed());
    result.addAll(visit(ast.arg2(), 40));
    if (precedence > 40) {
      result.add(ComponentFactory.closeBracket());
    }
    return result;
  }

  /**
   * Symbols are precedence 1000 against context 0, so they are never bracketed.
   */
  private ExpressionList visitSymbol(ISymbol ast) {
    return defaultConvert2(ast, 1000, 0);
  }

  /**
   * Products go through three stages: the same part split as visitPower, then two-factor shapes
   * with a reciprocal power or a unit-numerator fraction, and finally a plain factor-by-factor
   * listing.
   */
  private ExpressionList visitTimes2(IAST timesAST, int precedence) {
    if (AstToExpressionConverter.debug)
      Logger.logStdout("EvritroAstToExpression",
        "visitTimes() called with: timesAST = [" + astToString(timesAST) + "], precedence = [" + precedence + "]");

    IExpr[] arr = Algebra.fractionalPartsTimesPower(
      timesAST, false, true, false, false, false, false);

    IExpr base;
    IExpr exponent;
    IExpr times;

    if (arr != null) {
      base = arr[0];
      exponent = arr[1];
      times = arr.length >= 3 ? arr[2] : null;
      ExpressionList tokens = new ExpressionList();

      if (precedence > 400) {
        tokens.add(ComponentFactory.openBracket());
      }
      if (times != null) {
        tokens.addAll(visit(times, 400));
        tokens.add(ConstantFactory.multiply());
      }
      if (!exponent.isOne()) {
        tokens.addAll(ExpressionBuilder.buildScriptPair(visit(base, 0),
                visit(exponent, 0)));
      } else {
        tokens.addAll(visit(base, 400));
      }

      if (precedence > 400) {
        tokens.add(ComponentFactory.closeBracket());
      }
      return tokens;
    } else {
      int size = timesAST.argSize();

      // A product with fewer than two factors has no multiply sign to place, so it is printed as
      // text at precedence 400.
      if (size < 2) {
        return defaultConvert2(timesAST, 400, precedence);
      } else if (size == 2) {
        IExpr arg1 = timesAST.arg1();
        IExpr arg2 = timesAST.arg2();

        // Two factors whose second is a power with negative exponent become a pair of first factor
        // and positive power: 3*x^-2 gives 3 and x^2, and 3*x^-1 gives 3 and plain x.
        if (arg2 instanceof IAST && arg2.isPower()
                && ((IAST) arg2).arg2().isNegative()) {
          exponent = ((IAST) arg2).arg2().opposite();

          IASTMutable divisor = ((IAST) arg2).setAtCopy(2, exponent);
          base = ((IAST) arg2).arg1();
          if (!exponent.isOne()) {
            base = divisor;
          }
          // A fractional first factor moves its denominator into the second part: 2/5*x^-2 gives 2
          // paired with 5*x^2.
          if (arg1 instanceof IFraction) {
            IFraction fraction = (IFraction) arg1;
            BigInteger numerator = fraction.toBigNumerator();
            IInteger denominator = F.ZZ(fraction.toBigDenominator());
            return ExpressionBuilder.buildScriptPair(bigIntegerToken(numerator),
              visit(F.Times(denominator, base), 0));
          } else {
            return ExpressionBuilder.buildScriptPair(visit(arg1, 0), visit(base, 0));
          }
        }
        // A fraction with numerator 1 or -1 times one factor pairs that factor with the
        // denominator: -1/3*x gives minus x paired with 3; other numerators fall through to the
        // general listing.
        if (timesAST.arg1() instanceof IFraction) {
          IFraction fraction = (IFraction) timesAST.arg1();
          BigInteger numerator = fraction.toBigNumerator();
          boolean isNegative;
          if (numerator.signum() < 0) {
            isNegative = true;
            numerator = numerator.negate();
          } else {
            isNegative = false;
          }
          if (numerator.compareTo(BigInteger.ONE) == 0) {
            ExpressionList tokens;
            if (isNegative) {
              // 485 sits above product precedence 400, so a negated product is bracketed, giving
              // -(a*b) rather than -a*b.
              tokens = visit(arg2, 485);
              tokens.prepend(ConstantFactory.minus());
            } else {
              tokens = visit(arg2, 0);
            }
            return ExpressionBuilder.buildScriptPair(tokens, ExpressionList.fromValue(fraction.toBigDenominator()));
          }
        }
      }
      ExpressionList result = new ExpressionList();

      IExpr arg1 = timesAST.arg1();
      IExpr arg2 = timesAST.arg2();

      int start;
      boolean flag;
      // A leading -1 becomes a minus sign before the second factor and the loop resumes at factor
      // 3, so -1*x*y gives - x * y; with only two factors the loop does not run.
      if (arg1.isMinusOne()) {
        result.add(ConstantFactory.minus());
        result.addAll(visit(arg2, 485));
        start = 3;
        flag = true;
      } else {
        start = 1;
        flag = true;
      }
      for (int i = start; i <= size; i++) {
        arg2 = timesAST.get(i);
        // Only the first factor of the product is never preceded by a multiply sign.
        if (i > 1 && flag) {
          result.add(ConstantFactory.multiply());
        } else {
          flag = true;
        }
        // Each factor is visited at 400, so factors binding more loosely than a product get
        // brackets.
        result.addAll(visit(arg2, 400));
      }

      // Brackets wrap the whole listing, leading minus included, when the context binds tighter
      // than a product.
      if (precedence > 400) {
        result.prepend(ComponentFactory.openBracket());
        result.add(ComponentFactory.closeBracket());
      }
      return result;
    }
  }
}
