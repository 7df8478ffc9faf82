/*
 * Maps a parsed calculator command to a visitor and transformer pair, choosing from the token list
 * and the tree ExpressionConverter builds from it. The command may be a store to a variable,
 * matrix or list; a statistics, regression or test call; or a sort. resolveFunction is the entry
 * point, and for store forms it removes the target and operator tokens from the caller's list, so
 * callers see a shortened list afterwards. Separately, solveTvm fills out a TVM function node in
 * place with the remaining TVM variables through addOtherArguments, leaving out the variable being
 * solved for.
 */
package app.funcs;

import app.config.EvaluationConfig;
import app.eval.transform.ConvertTransformer;
import app.eval.transform.FirstWrapTransformer;
import app.eval.transform.SecondWrapTransformer;
import app.expr.ExpressionList;
import app.expr.ExprPair;
import app.error2.WrappedException;
import app.matrix.MatrixToken;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.TokenType;
import app.statistics.RegressionVariables;
import app.stats.MatrixRowsAssigner;
import app.stats.MatrixVariableAssigner;
import app.stats.OneVarStatsAssigner;
import app.stats.RegressionProcessor;
import app.stats.RuleResultAssigner;
import app.stats.TwoVarStatsAssigner;
import app.stats.VariableAssigner;
import app.transform.IdentityTransformer;
import app.transform.Transformer;
import app.vector.NamedVectorToken;
import calc.symbolic.VariableNode;
import calc.symbolic.FunctionNode;
import calc.symbolic.TreeNode;
import calc.token.Token;
import converter.ExpressionConverter;
import mathexpr.BaseExpression;
import visitor.Visitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvalRuleFactory {

  /**
   * The context grows to at most children.size() - 1 arguments. The supplied arguments fill the
   * slots in order, leaving out the solve variable's slot. The entry whose name equals the solve
   * variable (case-insensitive) is skipped.
   */
  public static void addOtherArguments(FunctionNode context, List<BaseExpression> children, BaseExpression solveVariable) {
    // Highest child count the context may reach: with the eight TVM entries this is 7, since the
    // solved variable never becomes an argument.
    int solveVarIndex = children.size() - 1;
    // Take TvmFV given three arguments and the eight-entry list. Pmt is added, FV is skipped, then
    // PY, CY and Mode are added, for seven children in all. TvmN given four arguments supplied
    // IR, PV, Pmt and FV, so filling starts at PY.
    int firstMissing = context.childCount();
    // Scans only the slots the supplied arguments already fill. If one of those entries is the
    // solve variable, the supplied arguments cover one more list entry than their count, so the
    // start index moves one further. The break ends the scan at the first match, so the growing
    // loop bound has no further effect.
    for (int i = 0; i < firstMissing && i < children.size(); i++) {
      if (children.get(i).getName2().equalsIgnoreCase(solveVariable.getName2())) {
        firstMissing++;
        break;
      }
    }
    // Example: TvmPV with no arguments starts at 0 and adds N, I, Pmt, FV, PY, CY and Mode,
    // skipping PV, for seven children. A node that already has seven children gets nothing,
    // because of the cap check.
    for (int otherArgIndex = firstMissing; otherArgIndex < children.size(); otherArgIndex++){
      BaseExpression child = children.get(otherArgIndex);
      if (context.childCount() < solveVarIndex){
        if (!child.getName2().equalsIgnoreCase(solveVariable.getName2())){
          context.addChild(new VariableNode(child));
        }
      }
    }
  }
  /**
   * Only the five TVM names, compared case-insensitively, change the node; any other function name
   * leaves it as it is.
   */
  public static void solveTvm(FunctionNode context) {
    String funcName = context.getElement().getDisplayName();

    if (funcName.equalsIgnoreCase("TvmN")
            || funcName.equalsIgnoreCase("TvmIR")
            || funcName.equalsIgnoreCase("TvmPV")
            || funcName.equalsIgnoreCase("TvmPmt")
            || funcName.equalsIgnoreCase("TvmFV")) {

      // Fixed argument order of the TVM functions; addOtherArguments matches supplied argument
      // positions against this order.
      List<BaseExpression> children = new ArrayList<>(10);
      children.add(RegressionVariables.nVariable());
      children.add(RegressionVariables.ivariable());
      children.add(RegressionVariables.pvVariable());
      children.add(RegressionVariables.pmtVariable());
      children.add(RegressionVariables.fvVariable());

      children.add(RegressionVariables.pyVariable());
      children.add(RegressionVariables.cyVariable());
      children.add(RegressionVariables.tvmModeVariable());

      BaseExpression solveVariable;

      if (funcName.equalsIgnoreCase("TvmN")) {
        solveVariable = RegressionVariables.nVariable();
      } else if (funcName.equalsIgnoreCase("TvmIR")) {
        solveVariable = RegressionVariables.ivariable();
      } else if (funcName.equalsIgnoreCase("TvmPV")) {
        solveVariable = RegressionVariables.pvVariable();
      } else if (funcName.equalsIgnoreCase("TvmPmt")) {
        solveVariable = RegressionVariables.pmtVariable();
      } else if (funcName.equalsIgnoreCase("TvmFV")) {
        solveVariable = RegressionVariables.fvVariable();
      } else {
        // Unexpected function name
        throw new WrappedException();
      }

      addOtherArguments(context, children, solveVariable);

    }
  }

  /**
   * Returns the last argument of a regression call when the tree has three or four children and
   * that child is a plain variable node; every other shape yields null.
   */
  private static BaseExpression extractSolveVariable(ExpressionList tokens, EvaluationConfig text){
    TreeNode<? extends Token> tree = ExpressionConverter.buildTree(tokens, text);
    BaseExpression solveVariable = null;
    if (tree.childCount() == 3) {
      if ((tree.getChildren().get(2) instanceof VariableNode)) {
        solveVariable = ((VariableNode) tree.getChildren().get(2)).getElement();
      }
    } else if (tree.childCount() == 4) {
      if ((tree.getChildren().get(3) instanceof VariableNode)) {
        solveVariable = ((VariableNode) tree.getChildren().get(3)).getElement();
      }
    }
    return solveVariable;
  }

  /**
   * Checks run in order and the first match wins: a leading store-to-left form, then a store
   * operator at the root, then known function names.
   */
  public static ExprPair<Visitor, Transformer> resolveFunction(ExpressionList tokens, EvaluationConfig text) {
    TreeNode func = ExpressionConverter.buildTree(tokens, text);

    // A variable followed by the store-to-left operator: both tokens are taken off the front, so
    // the remaining tokens hold only the expression whose value the VariableAssigner stores.
    if (tokens.size() >= 2 && tokens.first() instanceof BaseExpression && tokens.second().getType() == TokenType.OPERATOR_STORE_RHS_TO_LHS) {
      BaseExpression var = (BaseExpression) tokens.takeFirst();
      tokens.takeFirst();
      return new ExprPair<>(new VariableAssigner(var, text.getPrinter()), IdentityTransformer.instance());
    } else if (func.getElement().getType() == TokenType.OPERATOR_STORE) {
      Token token2 = tokens.last();
      // Matrix or list targets get a MatrixVariableAssigner, and non-constant expressions get a
      // VariableAssigner. A constant or other target raises EXPECTED_VARIABLE_TO_STORE_VALUE,
      // naming that token.
      if ((token2.isMatrix() || token2.isList()) && token2 instanceof MatrixToken) {
        tokens.removeLast();
        tokens.removeLast();
        return new ExprPair<>(new MatrixVariableAssigner((MatrixToken) token2, text.getPrinter()), IdentityTransformer.instance());
      } else if (token2.isMatrix()) {
        tokens.removeLast();
        tokens.removeLast();

        return new ExprPair<>(new MatrixVariableAssigner((MatrixToken) token2, text.getPrinter()), IdentityTransformer.instance());
      } else if (token2 instanceof BaseExpression && !token2.isConstant()) {
        tokens.removeLast();
        tokens.removeLast();
        return new ExprPair<>(new VariableAssigner((BaseExpression) token2, text.getPrinter()), IdentityTransformer.instance());
      } else {
        throw new ParseException(ParserErrorCode.EXPECTED_VARIABLE_TO_STORE_VALUE, token2);
      }
    } else if (func instanceof FunctionNode) {
      FunctionNode functionNode = (FunctionNode) func;
      String name = functionNode.getElement().getDisplayName();
      // Fill needs exactly two arguments and stores into the second; unlike the store forms, no
      // tokens are removed.
      if (name.equalsIgnoreCase("Fill")) {
        functionNode.checkArgCount(2);
        Token token2 = func.getRightOperand().getElement();
        if (token2 instanceof BaseExpression && !token2.isConstant()) {
          return new ExprPair<>(new VariableAssigner((BaseExpression) token2, text.getPrinter()), IdentityTransformer.instance());
        } else if (token2 instanceof MatrixToken) {
          return new ExprPair<>(new MatrixVariableAssigner((MatrixToken) token2, text.getPrinter()), IdentityTransformer.instance());
        }
      } else if (name.equalsIgnoreCase("tionevarstats")) {
        return new ExprPair<>(new OneVarStatsAssigner(text.getPrinter()), new FirstWrapTransformer());

      } else if (name.equalsIgnoreCase("titwovarstats")) {
        return new ExprPair<>(new TwoVarStatsAssigner(text.getPrinter()), new SecondWrapTransformer());
      } else if (name.equalsIgnoreCase("tilinreg")
              || name.equalsIgnoreCase("tilinreg2")
              || name.equalsIgnoreCase("tilnreg")
              || name.equalsIgnoreCase("tiexpreg")
              || name.equalsIgnoreCase("tipwrreg")
              || name.equalsIgnoreCase("tiquadreg")
              || name.equalsIgnoreCase("ticubicreg")
              || name.equalsIgnoreCase("tiquartreg")
              || name.equalsIgnoreCase("tilogisticreg")
              || name.equalsIgnoreCase("tisinreg")) {

        // Number of coefficients of the regression model
        int order = 2;
        // For example, tiquadreg gets 3 and tiquartreg 5, while unlisted names such as tilinreg
        // keep 2.
        if (name.equalsIgnoreCase("tiquadreg") || name.equalsIgnoreCase("tilogisticreg")) {
          order = 3;
        } else if (name.equalsIgnoreCase("ticubicreg") || name.equalsIgnoreCase("tisinreg")) {
          order = 4;
        } else if (name.equalsIgnoreCase("tiquartreg")) {
          order = 5;
        }

        // The solve variable may be null. One RegressionProcessor serves as both the visitor and
        // the transformer.
        BaseExpression solveVariable = extractSolveVariable(tokens, text);
        RegressionProcessor helper = new RegressionProcessor(name, order, solveVariable, text.getPrinter());
        return new ExprPair<>(helper, helper);
      }
      else if( name.equalsIgnoreCase("ZTest") || name.equalsIgnoreCase("tiTTest") || name.equalsIgnoreCase("TwoSampZTest") || name.equalsIgnoreCase("TwoSampTTest")
              || name.equalsIgnoreCase("OnePropZTest") || name.equalsIgnoreCase("TwoPropZTest") || name.equalsIgnoreCase("ZInterval") || name.equalsIgnoreCase("TInterval")
              || name.equalsIgnoreCase("TwoSampZInt") || name.equalsIgnoreCase("TwoSampTInt") || name.equalsIgnoreCase("OnePropZInt") || name.equalsIgnoreCase("TwoPropZInt")
              || name.equalsIgnoreCase("ChiSquareTest") || name.equalsIgnoreCase("ChiSquareGOFTest") || name.equalsIgnoreCase("TwoSampFTest")
              || name.equalsIgnoreCase("LinRegTTest") || name.equalsIgnoreCase("LinRegTInt")
              || name.equalsIgnoreCase("ANOVA")) {

        // Tests and intervals share one result assigner. Only ChiSquareTest, LinRegTTest and
        // LinRegTInt record an extra input on it before ConvertTransformer is attached.
        RuleResultAssigner helper = new RuleResultAssigner(text.getPrinter());
        if (name.equalsIgnoreCase("ChiSquareTest")) {
          if (func.childCount() >= 2) {
            Token last = func.getRightOperand().getElement();
            if (last instanceof MatrixToken) {
              helper.putMatrix("expected", (MatrixToken) last);
            }
          }
        } else if ( name.equalsIgnoreCase("LinRegTTest")){
          // The fifth argument (index 4), when present and an expression, is stored under regeq;
          // with fewer than five arguments nothing is stored.
          if (func.childCount() >= 5){
            Token last = ((TreeNode) func.getChildren().get(4)).getElement();
            if (last instanceof BaseExpression){
              helper.putSymbol("regeq", (BaseExpression) last);
            }
          }
        }
        else if (name.equalsIgnoreCase("LinRegTInt")){
          if (func.childCount() >= 5){
            Token last = ((TreeNode) func.getChildren().get(4)).getElement();
            if (last instanceof BaseExpression){
              helper.putSymbol("regeq", (BaseExpression) last);
            }
          }
        }

        return new ExprPair<>(helper, new ConvertTransformer(text.getPrinter()));
      }
      else if (name.equalsIgnoreCase("SortA") || name.equalsIgnoreCase("SortD")) {

        // Two list arguments go together to one MatrixRowsAssigner, and a single list goes to a
        // MatrixVariableAssigner. Any other argument count, or arguments that are not named
        // vectors, fall through to null.
        if (func.childCount() == 2) {
          func.checkVariableListArg(0);
          func.checkVariableListArg(1);

          Token argument0 = func.getOperand().getElement();
          Token argument1 = func.getRightOperand().getElement();
          if (argument0 instanceof NamedVectorToken && argument1 instanceof NamedVectorToken) {
            return new ExprPair<>(new MatrixRowsAssigner(Arrays.asList((NamedVectorToken) argument0, (NamedVectorToken) argument1), text.getPrinter()), IdentityTransformer.instance());
          }
        } else if (func.childCount() == 1) {
          func.checkVariableListArg(0);

          Token argument0 = func.getOperand().getElement();
          if (argument0 instanceof NamedVectorToken) {
            return new ExprPair<>(new MatrixVariableAssigner((NamedVectorToken) argument0, text.getPrinter()), IdentityTransformer.instance());
          }
        }
      }
    }

    // Reached when no rule applies; callers must handle the null.
    return null;
  }
  }
