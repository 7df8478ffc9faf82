/*
 * Takes the one-row matrix produced by a regression, writes its coefficients into the variables a
 * to e and its correlation values and residuals into the regression variables, then builds the
 * fitted equation as a token list. accept drives the work: it checks the row length against order,
 * stores values from left to right, and only then calls buildRegressionArgs, which reads the
 * coefficients back from the repository, so the stores must come first. The equation goes to the
 * regression equation variable and, if one was given, to the target as well. transform, called
 * separately, wraps a matrix result in a RegressionResult that carries the order.
 */
package app.stats;

import app.convert.ExpressionBuilder;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.statistics.RegressionVariables;
import app.transform.Transformer;
import calc.token.Token;
import components.ComponentFactory;
import components.ExponentNode;
import evaluation.MatrixResult;
import evaluation.Result;
import function.FunctionFactory;
import function.NamedFunction;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;
import mathexpr.VariableRepository;
import parsing.ParseException;
import operators.ConstantFactory;
import operators.TimesOperator;
import tokens.numeric.TokenFactory;
import stat.RegressionResult;
import visitor.Visitor;

/**
 * Stores the coefficients of a regression result into the regression variables
 * and builds the regression equation.
 */
public class RegressionProcessor implements Visitor, Transformer
{
	/**
	 * Number of leading coefficient columns; it also decides whether r and r squared, or only the
	 * multiple R squared, follow them.
	 */
	private final int order;
	/**
	 * Matched case-insensitively against the regression names in buildRegressionArgs.
	 */
	private final String method;
	private final VariableRepository context;
	/**
	 * Optional extra variable that also receives the equation; null skips it.
	 */
	private final BaseExpression target;

	public RegressionProcessor(String method, int order, BaseExpression target,
							   VariableRepository context)
	{
		this.method = method;
		this.order = order;
		this.target = target;
		this.context = context;
	}

	/**
	 * Builds an exponent group for power f: a times operator, a wrapper start, f and a wrapper
	 * end, with the start holding the operator and the end as its children so they act as one
	 * unit. The polynomial cases use it for x squared, x cubed and x to the fourth.
	 */
	private ExpressionList wrapFunction(Token f)
	{
		ExpressionList args = new ExpressionList();
		TimesOperator timesOperator = ConstantFactory.timesOperator();
		args.add(timesOperator);
		Token wrapper = ComponentFactory.wrapperStart();
		args.add(wrapper);
		args.add(f);
		ExponentNode endWrapper = ComponentFactory.wrapperEnd();
		args.add(endWrapper);
		wrapper.addChildren(timesOperator, endWrapper);
		return args;
	}

	/**
	 * Coefficients are added with addAll because getValue returns a token list, not a single
	 * token. The branches give: tilinreg a*x+b, tilinreg2 b*x+a, tilnreg a+b*ln(x), tiexpreg
	 * a*b^x, tipwrreg a*x^b, tiquadreg a*x^2+b*x+c, ticubicreg and tiquartreg the matching higher
	 * polynomials, tisinreg a*sin(b*x+c)+d.
	 */
	private ExpressionList buildRegressionArgs()
	{
		ExpressionList eq = new ExpressionList();

		if (method.equalsIgnoreCase("tilinreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createB().getValue(context));
		} else if (method.equalsIgnoreCase("tilinreg2")) {
			eq.addAll(VariableFactory.createB().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createA().getValue(context));
		} else if (method.equalsIgnoreCase("tilnreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createB().getValue(context));
			eq.add(ConstantFactory.multiply());
			NamedFunction ln = FunctionFactory.newLn();
			eq.add(ln);
			// The ln wrapper takes the ln token as its child, and the end marker after x closes
			// its argument.
			Token lnWrapper = ComponentFactory.wrappedLn();
			lnWrapper.addChildren(ln);
			eq.add(lnWrapper);
			eq.add(VariableFactory.createX());
			eq.add(ComponentFactory.endMarker());
		} else if (method.equalsIgnoreCase("tiexpreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.addAll(VariableFactory.createB().getValue(context));
			// Same grouping as wrapFunction, but the exponent is the token x rather than a
			// constant digit.
			TimesOperator timesOperator = ConstantFactory.timesOperator();
			eq.add(timesOperator);
			Token wrapper = ComponentFactory.wrapperStart();
			eq.add(wrapper);
			eq.add(VariableFactory.createX());
			ExponentNode endWrapper = ComponentFactory.wrapperEnd();
			eq.add(endWrapper);
			wrapper.addChildren(timesOperator, endWrapper);
		} else if (method.equalsIgnoreCase("tipwrreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			TimesOperator timesOperator = ConstantFactory.timesOperator();
			eq.add(timesOperator);
			// Here the exponent group holds the coefficient b, so the power is read from the
			// repository.
			Token wrapper = ComponentFactory.wrapperStart();
			eq.add(wrapper);
			eq.addAll(VariableFactory.createB().getValue(context));
			ExponentNode endWrapper = ComponentFactory.wrapperEnd();
			eq.add(endWrapper);
			wrapper.addChildren(timesOperator, endWrapper);
		} else if (method.equalsIgnoreCase("tiquadreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.addAll(wrapFunction(TokenFactory.digit2()));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createB().getValue(context));
			
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createC().getValue(context));
		} else if (method.equalsIgnoreCase("ticubicreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.addAll(wrapFunction(TokenFactory.digit3()));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createB().getValue(context));
			
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.addAll(wrapFunction(TokenFactory.digit2()));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createC().getValue(context));

			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createD().getValue(context));
		} else if (method.equalsIgnoreCase("tiquartreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.addAll(wrapFunction(TokenFactory.digit4()));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createB().getValue(context));

			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.addAll(wrapFunction(TokenFactory.digit3()));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createC().getValue(context));

			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.addAll(wrapFunction(TokenFactory.digit2()));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createD().getValue(context));

			eq.add(ConstantFactory.multiply());
			eq.add(VariableFactory.createX());
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createE().getValue(context));
		} else if (method.equalsIgnoreCase("tilogisticreg")) {
			// part1 holds c; part2 holds 1 + a*e followed by the delimited group -b x;
			// buildScriptPair then joins the two parts.
			ExpressionList part1 = new ExpressionList();
			part1.addAll(VariableFactory.createC().getValue(context));
			ExpressionList part2 = new ExpressionList();

			part2.add(TokenFactory.digit1());
			part2.add(ConstantFactory.newPlus());
			part2.addAll(VariableFactory.createA().getValue(context));
			part2.add(ConstantFactory.multiply());
			part2.add(mathexpr.ConstantFactory.createEuler());

			ExpressionList args = new ExpressionList();
			args.add(ConstantFactory.unaryMinus());
			args.addAll(VariableFactory.createB().getValue(context));
			args.add(VariableFactory.createX());

			part2.addAll(ExpressionBuilder.buildDelimited(null, args));

			eq.addAll(ExpressionBuilder.buildScriptPair(part1, part2));
		} else if (method.equalsIgnoreCase("tisinreg")) {
			eq.addAll(VariableFactory.createA().getValue(context));
			ExpressionList args = new ExpressionList();
			args.addAll(VariableFactory.createB().getValue(context));
			args.add(VariableFactory.createX());
			args.add(ConstantFactory.newPlus());
			args.addAll(VariableFactory.createC().getValue(context));
			eq.addAll(ExpressionBuilder.buildSingleWrapped(FunctionFactory.newSin(), args));
			eq.add(ConstantFactory.newPlus());
			eq.addAll(VariableFactory.createD().getValue(context));
		} else {
			// accept has already stored the coefficients and statistics by the time this runs, so
			// an unknown method leaves those values in place and stores no equation.
			throw new UnsupportedOperationException();
		}

		// Each store gets its own deepCopy, so the target, the equation variable and the returned
		// list each hold separate tokens.
		if (target != null) {
			target.setValue(eq.deepCopy(), context);
		}
		RegressionVariables.regEqVariable().setValue(eq.deepCopy(), context);

		return eq;
	}

	@Override
	public void accept(Result result)
	{
		if (!(result instanceof MatrixResult)) {
			throw new ParseException(ParseException.ErrorKind.DATA_TYPE, "Invalid regression result", 0);
		}

		MatrixToken matrix = ((MatrixResult) result).getMatrix();
		// coefficients, then r and r^2 (order <= 2) or R^2 only, then the residuals
		int requiredSize = order + (order <= 2 ? 2 : 1) + 1;
		// With order 2: 2 + 2 + 1 = 5 columns (a, b, r, r squared, residuals); with order 3: 3 + 1
		// + 1 = 5 columns (a, b, c, R squared, residuals).
		if (matrix.rowCount() != 1 || matrix.columnCount() != requiredSize) {
			throw new ParseException(ParseException.ErrorKind.INVALID_DIMENSION, "Invalid regression result", 0);
		}

		ArrayExpression value2 = matrix.matrixFor(context);
		ExpressionList[] row = value2.getRow(0);
		int i = 0;

		// i walks the row; each order level adds one coefficient, in the order a, b, c, d, e.
		if (order >= 1) {
			VariableFactory.createA().setValue(row[i++].deepCopy(), context);
		}
		if (order >= 2) {
			VariableFactory.createB().setValue(row[i++].deepCopy(), context);
		}
		if (order >= 3) {
			VariableFactory.createC().setValue(row[i++].deepCopy(), context);
		}
		if (order >= 4) {
			VariableFactory.createD().setValue(row[i++].deepCopy(), context);
		}
		if (order >= 5) {
			VariableFactory.createE().setValue(row[i++].deepCopy(), context);
		}

		// Uses the same threshold as requiredSize, so i ends exactly on the residual column.
		if (order <= 2) {
			RegressionVariables.rVariable().setValue(row[i].deepCopy(), context);
			RegressionVariables.r2Variable().setValue(row[i + 1].deepCopy(), context);
			i += 2;
		} else {
			RegressionVariables.r2MultipleVariable().setValue(row[i].deepCopy(), context);
			i++;
		}

		// Residuals are stored only when the last cell begins with a matrix token; otherwise the
		// residual vector keeps its old value.
		ExpressionList list = row[i];
		if (list.get(0) instanceof MatrixToken) {
			RegressionVariables.residVector().setMatrix(
				((MatrixToken) list.get(0)).matrixFor(context), context);
		}

		// Must run after the stores above because it reads a to e back from the repository; its
		// returned list is not used here.
		buildRegressionArgs();
	}

	@Override
	public Result transform(ExpressionList args, Result result)
	{
		// Non-matrix results pass through unchanged.
		if (!(result instanceof MatrixResult)) {
			return result;
		} else {
			return new RegressionResult((MatrixResult) result, order);
		}
	}
}
