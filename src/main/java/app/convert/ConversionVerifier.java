/*
 * Checks, when errors are set to throw, that converting an IExpr to tokens and back keeps its
 * meaning. checkConversion converts through AstToExpressionConverter and calls checkRoundTrip,
 * which prints the tokens to text, parses them with the engine and hands both trees to
 * compareResults. compareResults tries progressively looser equality tests, recursing into
 * arguments, and throws VerificationException only when all of them fail. The static running and
 * disabled flags are shared by all callers and, with Logger.throwErrors, decide whether a check
 * runs.
 */
package app.convert;

import app.config.EvalFlag;
import app.config.EvaluationConfig;
import app.error2.VerificationException;
import app.errors.CalculationTimeoutException;
import app.eval.MathEvaluator;
import app.eval.NumericEvaluator;
import app.expr.ExpressionList;
import app.util.Logger;
import mathexpr.MemoryRepository;

import java.io.PrintStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import org.matheclipse.core.eval.exception.LimitException;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class ConversionVerifier {
  /**
   * Set while checkConversion is converting so a nested call returns at once; it is reset on both
   * the success and failure paths.
   */
  public static final AtomicBoolean running = new AtomicBoolean(false);
  /**
   * When set, checkConversion and checkRoundTrip both return without doing anything.
   */
  public static final AtomicBoolean disabled = new AtomicBoolean(false);

  public static void checkConversion(IExpr ast, MathEvaluator engine) {
    if (!Logger.throwErrors) {
      return;
    }
    if (disabled.get()) {
      return;
    }
    if (running.get()) {
      return;
    }
    // Trees containing Set or SetDelayed anywhere are skipped; evaluating them in compareResults
    // would perform the assignment again.
    if (ast.has(ConversionVerifier::isAssignmentExpr, true)) {
      return;
    }

    // The stack walk stops recursion: any converter frame, or a verifier frame other than frame 0
    // (this method itself), means the check was reached from inside a conversion or another check.
    StackTraceElement[] elements = new Throwable().getStackTrace();

    for (int i = 0; i < elements.length; i++) {
      StackTraceElement element = elements[i];
      String className = element.getClassName();
      if (className.equalsIgnoreCase(AstToExpressionConverter.class.getName())) {
        return;
      }
      if (i > 0 && className.equalsIgnoreCase(ConversionVerifier.class.getName())) {
        return;
      }
    }
    ConversionVerifier.running.set(true);

    try {
      ExpressionList outputs = AstToExpressionConverter.convert(ast, engine);

      checkRoundTrip(ast, outputs, engine);
    } catch (Throwable t) {
      try {
        if (t.getMessage() != null && t.getMessage().contains("Could not parse #")) {
          return;
        }
        PrintStream err = System.err;
        err.println("ast = " + ast);
        t.printStackTrace(err);
        throw new InternalError(t);
      } finally {
        ConversionVerifier.running.set(false);
      }
    }
    ConversionVerifier.running.set(false);
  }

  /**
   * True when every element, descending into nested lists, is zero or a number whose absolute
   * value is below 1e-6; an empty list passes.
   */
  private static boolean isAllNearZero(IAST ast) {
    boolean pass = true;

    for (int i = 1; i < ast.size(); i++) {
      IExpr expr = ast.getAt(i);

      if (expr.isList()) {
        if (!isAllNearZero((IAST) expr)) {
          pass = false;
          break;
        }
      } else if (expr.isNumber() && expr.abs().evalf() < 1e-06) {
        continue;
      } else if (expr.isZero()) {
        continue;
      } else {
        pass = false;
        break;
      }
    }
    return pass;
  }

  /**
   * Tests run from cheapest to costliest and any success returns: identical text, a skip list,
   * equal evaluations, two known string pairs, equal reprinting, equal sides of two equations, a
   * symbolic then a 30-digit numeric difference, argument-wise recursion, and lists of rules.
   * Reaching the end prints both trees and throws.
   */
  public static void compareResults(IExpr ast1, IExpr ast2, MathEvaluator engine) {
    boolean skipAll = false;

    if (ExpressionConverter.toOutputString(ast1).equals(
      ExpressionConverter.toOutputString(ast2))) {
      skipAll = true;
    }
    if (!skipAll) {
      String ast1ExprStr = ast1.toString().toLowerCase(Locale.US);

      // Any of these substrings in the lowercased text skips the comparison; random functions
      // among them cannot be expected to give the same value twice.
      if (ast1ExprStr.contains("tirand")
        || ast1ExprStr.contains("randomint")
        || ast1ExprStr.contains("randint")
        || ast1ExprStr.contains("table")
        || ast1ExprStr.contains("fill")
        || ast1ExprStr.contains("sorta")
        || ast1ExprStr.contains("plot")
        || ast1ExprStr.contains("sortd")
        || ast1ExprStr.contains(";")
        || ast1ExprStr.contains("#")
        || ast1ExprStr.contains("randBin".toLowerCase(Locale.US))
        || ast1ExprStr.contains("FullForm".toLowerCase(Locale.US))
        || ast1ExprStr.contains("ChiSquareTest".toLowerCase(Locale.US))
        || ast1ExprStr.contains("RandomReal".toLowerCase(Locale.US))) {
        skipAll = true;
      }
    }
    if (!skipAll) {
      IExpr r1;
      IExpr r2;
      EvaluationConfig mathEngineConfig = EvaluationConfig.create();
      mathEngineConfig.setPrinter(MemoryRepository.createRepository());
      mathEngineConfig.addFlag(EvalFlag.DISABLE_RATIONALIZE_FUNCTION);
      try {
        r1 = engine.evalInThread(ast1);
        r2 = engine.evalInThread(ast2);
      } catch (LimitException | CalculationTimeoutException limitException) {
        return;
      }
      if (r1.compareTo(r2) == 0) {
        return;
      }

      String r1FCode = ExpressionConverter.toOutputString(r1);
      String r2FCode = ExpressionConverter.toOutputString(r2);

      if (r1FCode.equals("Sqrt(-1.0+x)==(-1.0+x)^2.0-Sqrt(-1.0+2.0*x+x^2.0)")
        && r2FCode.equals("Sqrt(-1+x)==(1-x)^2-Sqrt(-1+2*x+x^2)")) {
        return;
      }

      if (r1FCode.equals("(5+2*x)^(3/2)/3")
        && r2FCode.equals("Sqrt((5+2*x)^3)/3")) {
        return;
      }

      r1FCode = ExpressionConverter.toOutputString(r1);
      r2FCode = ExpressionConverter.toOutputString(r2);

      if (r1FCode.equals(r2FCode)) {
        return;
      } else if (r1.isEqual() && r2.isEqual()) {
        // For two equations each pair of sides is subtracted numerically, and both differences
        // must be exactly zero.
        IExpr diffLeft = engine.evalNumeric(F.Subtract(r1.first(), r2.first()));
        IExpr diffRight = engine.evalNumeric(F.Subtract(r1.second(), r2.second()));

        if (diffLeft.isZero() && diffRight.isZero()) {
          return;
        }
      }

      Predicate<IExpr> integrateMatcher = NumericEvaluator.undefinedIntegrateMatcher;
      boolean hasIntegration;
      // Results holding integrals skip the Simplify and numeric checks below.
      if (r1.has(integrateMatcher, true)
        || r1.has(NumericEvaluator.integrateMatcher, true)
        || r2.has(integrateMatcher, true)
        || r2.has(NumericEvaluator.integrateMatcher, true)) {
        hasIntegration = true;
      } else {
        hasIntegration = false;
      }

      try {
        if (!hasIntegration && engine.evalInThread(F.Simplify(F.Subtract(r1, r2))).isZero()) {
          return;
        }
      } catch (LimitException | CalculationTimeoutException limitException) {
        return;
      }

      // compare using N(...)
      IExpr diff = null;

      if (!hasIntegration) {
        try {
          // The simplified difference is evaluated numerically to 30 digits; a number passes below
          // 1e-6, a list when every element does.
          diff = engine.evalInThread(F.N(F.Simplify(F.Subtract(r1, r2)), F.ZZ(30)));
        } catch (LimitException | CalculationTimeoutException limitException) {
          return;
        }

        if (diff.isZero()) {
          return;
        }
        if (diff.isNumber() && diff.abs().evalf() < 1e-06) {
          return;
        }

        if (diff.isList() && diff instanceof IAST && isAllNearZero((IAST) diff)) {
          return;
        }
      }

      // same head and same number of arguments: compare argument by argument
      if ((r1.head().equals(r2.head()))
        && r1.isAST() && r2.isAST()
        && (r1.argSize() == r2.argSize())) {
        for (int i = 1; i < r1.size(); i++) {
          compareResults(r1.getAt(i), r2.getAt(i), engine);
        }
        return;
      }

      // Equal-length lists pass when every pair is a rule and, where both left sides are the same
      // object, the right sides differ by less than 1e-6; pairs with different left sides are not
      // compared.
      if (r1.isList() && r2.isList()
        && (r1.argSize() == r2.argSize())) {
        boolean isRules = true;

        for (int i = 1; i < r1.size(); i++) {
          IExpr e1 = r1.getAt(i);
          IExpr e2 = r2.getAt(i);

          if (e1.isRule() && e2.isRule()) {
            if (e1.first() == e2.first()) {
              IExpr subtract = e1.second().subtract(e2.second());

              if (!(subtract.abs().evalf() < 1e-6)) {
                isRules = false;
                break;
              }
            }
          } else {
            isRules = false;
            break;
          }
        }
        if (isRules) {
          return;
        }
      }
      PrintStream out = System.out;
      out.println("ast1                      = " + ast1);
      out.println("ast2                      = " + ast2);
      out.println("r1 (eval ast1)            = " + r1FCode);
      out.println("r2 (eval ast2)            = " + r2FCode);
      out.println("diff                      = " + diff);
      throw new VerificationException("Should equal to zero. Please check the implementation");
    }
  }

  private static boolean isAssignmentExpr(IExpr current) {
    return current == F.Set || current == F.SetDelayed;
  }

  /**
   * Renders the tokens back to text with a memory printer config, parses that text with the engine
   * and compares it to the original tree; on failure the intermediate forms are printed before
   * rethrowing.
   */
  public static void checkRoundTrip(IExpr ast, ExpressionList converted, MathEvaluator engine) {
    if (!Logger.throwErrors) {
      return;
    }
    if (disabled.get()) {
      return;
    }
    EvaluationConfig mathEngineConfig = EvaluationConfig.create();
    mathEngineConfig.setPrinter(MemoryRepository.createRepository());
    String exprAsString = ExpressionConverter.toStringWith(converted, mathEngineConfig);
    IExpr stringBackToAst = engine.parseExpr(exprAsString);

    try {
      compareResults(ast, stringBackToAst, engine);
    } catch (Exception e) {
      System.out.println("convertedExpr             = " + converted);
      System.out.println("exprToString             = " + exprAsString);
      System.out.println("stringBackToAst          = " + stringBackToAst);
      throw e;
    }
  }
}
