package app.stats;

import app.error2.ErrorWithCause;
import errors.RuntimeErrorType;
import evaluation.Result;
import mathexpr.BaseExpression;
import mathexpr.VariableRepository;
import visitor.Visitor;

public class VariableAssigner implements Visitor
{
	private final BaseExpression variable;
	private final VariableRepository context;

	public VariableAssigner(BaseExpression variable, VariableRepository context)
	{
		this.variable = variable;
		this.context = context;
	}

	@Override
	public void accept(Result result)
	{
		// Assigning to a constant always fails. Otherwise the result's element list, passed
		// through deepCopy, becomes the variable's value.
		if (variable.isConstant()) {
			throw new ErrorWithCause(RuntimeErrorType.CANNOT_ASSIGN_VALUE_TO_CONSTANT,
				"Cannot assign a value to a constant");
		} else {
			variable.setValue(result.getElements().deepCopy(), context);
		}
	}
}
