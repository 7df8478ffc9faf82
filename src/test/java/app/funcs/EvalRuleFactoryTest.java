/*
 * Tests how EvalRuleFactory handles store arrows and TVM calls. Text is lexed and its rule arrow
 * swapped for a store operator. The list is then either evaluated in full or passed to
 * resolveFunction, which leaves only the value in the list and returns a visitor that stores the
 * result it is given. solveTvm fills missing TVM arguments with stored TVM variable names.
 */
package app.funcs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.error2.ErrorWithCause;
import app.expr.ExprPair;
import app.expr.ExpressionList;
import app.parser.error.ParseException;
import app.parser.tokens.TokenType;
import app.config.EvalFlag;
import app.eval.MathEvaluator;
import app.statistics.RegressionVariables;
import app.transform.Transformer;
import calc.symbolic.FunctionNode;
import calc.symbolic.TreeNode;
import calc.token.Token;
import evaluation.ExprResult;
import evaluation.Result;
import evaluation.SimpleResult;
import mathexpr.MemoryRepository;
import mathexpr.VariableFactory;
import operators.TimesOperator;
import visitor.Visitor;

public class EvalRuleFactoryTest {

    /**
     * setPrinter is given a new repository, and stored values are read back through getPrinter.
     */
    private final EvaluationConfig config = EvaluationConfig.create().setPrinter(MemoryRepository.createRepository());

    /** Lexes the text with its arrow made the given store operator, as the store key enters it. */
    private static ExpressionList withStore(String text, TokenType store) {
        ExpressionList lexed = ExpressionConverter.parseDecimal(text);
        ExpressionList tokens = new ExpressionList();
        for (int i = 0; i < lexed.size(); i++) {
            Token t = lexed.get(i);
            // Only the rule arrow is replaced, and its precedence carries over to the store
            // operator.
            tokens.add(t.getType() == TokenType.OPERATOR_RULE ? new TimesOperator("->", store, t.getPrecedence()) : t);
        }
        return tokens;
    }

    private static String text(ExpressionList tokens) {
        return ExpressionConverter.toDecimalString(tokens);
    }

    @Test
    public void storeArrowAssignsTheEvaluatedResult() {
        EvaluationConfig storing = config.withFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR);
        // B receives the evaluated 5, not the unevaluated 2+3.
        Result result = MathEvaluator.getInstance().evaluate(withStore("2+3→B", TokenType.OPERATOR_STORE), storing);
        assertEquals("5", text(((ExprResult) result).getResult()));
        assertEquals("5", text(VariableFactory.createVariable("B").getValue(config.getPrinter())));
        MathEvaluator.getInstance().evaluate(withStore("{3,1,2}→L1", TokenType.OPERATOR_STORE), storing);
        // Storing into L1 fills the regression list vector, read back through l1Vector.
        assertEquals("{3,1,2}", RegressionVariables.l1Vector().formatWith(config));
    }

    @Test
    public void assignmentTakesTheTargetFromTheFront() {
        // With the right-to-left operator the target A is on the left and the value on the right.
        ExpressionList tokens = withStore("A→2+3", TokenType.OPERATOR_STORE_RHS_TO_LHS);
        ExprPair<Visitor, Transformer> pair = EvalRuleFactory.resolveFunction(tokens, config);
        // resolveFunction strips A and the arrow from the list in place, leaving only the value to
        // evaluate.
        assertEquals("2+3", text(tokens));
        // The visitor receives the evaluated result and performs the store.
        pair.visitor.accept(new SimpleResult(ExpressionConverter.parseDecimal("5")));
        assertEquals("5", text(VariableFactory.createVariable("A").getValue(config.getPrinter())));
    }

    @Test(expected = ParseException.class)
    public void storingIntoANumberIsRejected() {
        // 3 is a number and cannot be a store target.
        EvalRuleFactory.resolveFunction(withStore("5→3", TokenType.OPERATOR_STORE), config);
    }

    @Test(expected = ErrorWithCause.class)
    public void assigningToAConstantIsRejected() {
        ExprPair<Visitor, Transformer> pair =
                EvalRuleFactory.resolveFunction(withStore("π→3", TokenType.OPERATOR_STORE_RHS_TO_LHS), config);
        // π gets through resolving; the error comes only when the visitor tries to assign the
        // result.
        pair.visitor.accept(new SimpleResult(ExpressionConverter.parseDecimal("3")));
    }

    private List<String> tvmArguments(String call) {
        // Builds the call's tree, lets solveTvm complete its arguments, and returns each child's
        // symbol.
        FunctionNode node = (FunctionNode) converter.ExpressionConverter.buildTree(ExpressionConverter.parseDecimal(call), config);
        EvalRuleFactory.solveTvm(node);
        List<String> names = new ArrayList<>();
        for (Object child : node.getChildren()) {
            names.add(((TreeNode<?>) child).getElement().getSymbol());
        }
        return names;
    }

    @Test
    public void tvmCallsAreCompletedWithTheStoredVariables() {
        // The given 10, 5 and -100 fill the first three slots (-100 shows as its minus sign), and
        // the missing slots take PMT, P/Y, C/Y and PmtMode.
        assertEquals(List.of("10", "5", "-", "PMT", "P/Y", "C/Y", "PmtMode"), tvmArguments("TvmFV(10,5,-100)"));
        // With no arguments every slot takes its stored variable name, and N itself does not
        // appear.
        assertEquals(List.of("I%", "PV", "PMT", "FV", "P/Y", "C/Y", "PmtMode"), tvmArguments("TvmN()"));
        // the four arguments given fill I%, PV, PMT and FV; FV is not added twice
        assertEquals(List.of("5", "-", "0", "200", "P/Y", "C/Y", "PmtMode"), tvmArguments("TvmN(5,-100,0,200)"));
        // TvmPmt also takes four given arguments, and the stored names fill only the last three
        // slots.
        assertEquals(List.of("10", "5", "-", "0", "P/Y", "C/Y", "PmtMode"), tvmArguments("TvmPmt(10,5,-100,0)"));
    }
}
