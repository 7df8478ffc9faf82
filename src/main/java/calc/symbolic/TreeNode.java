package calc.symbolic;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import calc.token.Token;

import operators.ContainerElement;

import util.ErrorArgs;

import app.latex2.MathEngine;

import app.config.EvaluationConfig;

import app.matrix.MatrixToken;

import app.parser.tokens.TokenType;

import mathexpr.Named;

import tokens.numeric.NumberToken;

import app.parser.error.ArgumentSizeException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;

/**
 * This class represents a tree node. A tree node has a parent and an optional list of children.
 * 
 * @param <E> the type of the element
 */
public class TreeNode<E extends Token> implements Checkable, Comparable<TreeNode<? extends Token>> {
	protected final E element;
	protected final ArrayList<TreeNode<? extends Token>> children;
	protected TreeNode<? extends Token> parent;

	public TreeNode(E value) {
		this.element = value;
		children = new ArrayList<>();
	}

	public void requireVariable() {
		if (!getElement().isVariable()) {
			throw new ParseException(ParserErrorCode.NO_VARIABLE_FOUND, getElement());
		}
	}

	/**
	 * Returns the second child and throws an exception if less than two children are set.
	 * 
	 * @return the second child
	 * @throws ParseException if less than two children were set
	 */
	public TreeNode<? extends Token> getSecondChild() {
		if (children.size() < 2) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_2);
		}
		return children.get(1);
	}

	/**
	 * Creates a copy of this node.
	 * 
	 * @return a copy of this node
	 */
	public TreeNode<E> copy() {
		throw new UnsupportedOperationException();
	}

	public void setParent(TreeNode<? extends Token> in_root) {
		this.parent = in_root;
	}

	@Override
	public int compareTo(TreeNode<? extends Token> o) {
		if (this.element.compareTo(o.element) != 0) {
			return this.element.compareTo(o.element);
		}
		if (this.children.size() != o.children.size()) {
			return Integer.compare(this.children.size(), o.children.size());
		}
		for (int i = 0; i < this.children.size(); i++) {
			if (this.children.get(i).compareTo(o.children.get(i)) != 0) {
				return this.children.get(i).compareTo(o.children.get(i));
			}
		}
		return 0;
	}

	protected boolean hasMatchingNode(final TreeNode<? extends Token> node, final EvaluationConfig evalCfg) {
		if (node.matchesVariable(evalCfg)) {
			return true;
		}
		for (TreeNode<?> child : node.getChildren()) {
			if (hasMatchingNode(child, evalCfg)) {
				return true;
			}
		}
		return false;
	}

	public String acceptVisitor(MathEngine engine) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Default rendering is the element's own text; children are ignored.
	 */
	public String toExpressionString(EvaluationConfig evalCfg) {
		return element.toString();
	}

	/**
	 * Walks the whole subtree and turns off rationalizing on every number token.
	 */
	public void unmarkSubtree(final TreeNode<? extends Token> node) {
		final Token v = node.getElement();
		if (v instanceof NumberToken) {
			NumberToken number = (NumberToken) v;
			number.setRationalize(false);
		}
		for (TreeNode<?> child : node.getChildren())
			unmarkSubtree(child);
	}

	/**
	 * Joins children from start onward with commas; a start at or past the end yields an empty
	 * string.
	 */
	public String childrenToStringFrom(int start, EvaluationConfig evalCfg) {
		StringBuilder sb = new StringBuilder();
		final int cc = children.size();
		for (int pos = start; pos < cc; pos++) {
			sb.append(children.get(pos).toExpressionString(evalCfg));
			if (pos != cc - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * Walks the whole subtree and sets high precision on every number token.
	 */
	protected void markSubtree(final TreeNode<? extends Token> node) {
		final Token v = node.getElement();
		if (v instanceof NumberToken) {
			NumberToken number = (NumberToken) v;
			number.setHighPrecision(true);
		}
		for (TreeNode<?> child : node.getChildren())
			markSubtree(child);
	}

	public String allChildrenToString(EvaluationConfig evalCfg) {
		return childrenToStringFrom(0, evalCfg);
	}

	/**
	 * Returns the first child and throws an exception if no children are set.
	 * 
	 * @return the first child
	 * @throws ParseException if no children where set
	 */
	public TreeNode<? extends Token> getFirstChild() {
		if (children.isEmpty()) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_1);
		}
		return children.get(0);
	}

	public void forEachNode(BiConsumer<TreeNode<?>, EvaluationConfig> op, EvaluationConfig evalCfg) {
		op.accept(this, evalCfg);
		for (TreeNode<?> child : getChildren()) {
			child.forEachNode(op, evalCfg);
		}
	}

	public int childCount() {
		return children.size();
	}

	/**
	 * Returns the children of this node.
	 * 
	 * @return the children of this node
	 */
	public ArrayList<TreeNode<? extends Token>> getChildren() {
		return children;
	}

	/**
	 * Returns the value of this node.
	 * 
	 * @return the value of this node
	 */
	public E getElement() {
		return element;
	}

	public int countNodes() {
		int nodes = 1;
		for (TreeNode<?> child : getChildren()) {
			nodes += child.countNodes();
		}
		return nodes;
	}

	/**
	 * Returns the parent of this node.
	 * 
	 * @return the parent of this node
	 */
	public TreeNode<? extends Token> getParent() {
		return parent;
	}

	public int getPrecedence() {
		return element.getPrecedence();
	}

	/**
	 * The root node for this tree node.
	 * 
	 * @return the root node for this tree node
	 */
	public TreeNode<? extends Token> getRoot() {
		TreeNode<? extends Token> root = this;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		return root;
	}

	public boolean anyNodeMatches(BiPredicate<TreeNode<?>, EvaluationConfig> matcher, EvaluationConfig env) {
		if (matcher.test(this, env)) {
			return true;
		}
		for (TreeNode<?> child : getChildren()) {
			if (child.anyNodeMatches(matcher, env)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if this node has two children.
	 * 
	 * @return true if this node has two children
	 */
	protected boolean hasTwoChildren() {
		return children.size() == 2;
	}

	public boolean isBinding() {
		return this instanceof OperatorNode;
	}

	public boolean isEven() {
		return false;
	}

	public boolean isVariableList() {
		return this instanceof FunctionNode;
	}

	public boolean isVariableDependent(EvaluationConfig env) {
		return false;
	}

	public boolean isListFunction() {
		return element.getType() == TokenType.FUN_LIST;
	}

	/**
	 * True only if this node depends on the variable, is not a list function, and every child
	 * either depends on it or is a list function. A dependent node with no children qualifies.
	 */
	public boolean isSimpleFunction(EvaluationConfig env) {
		if (!isVariableDependent(env) || isListFunction()) {
			return false;
		}
		for (TreeNode<? extends Token> child : children) {
			if (!child.isVariableDependent(env) && !child.isListFunction()) {
				return false;
			}
		}
		return true;
	}

	public int argSize() {
		return children.size();
	}

	public boolean matchesVariable(EvaluationConfig env) {
		return false;
	}

	public boolean isOne() {
		return false;
	}

	/**
	 * Sets the parent link but does not remove the node from any earlier parent's list.
	 */
	public void insertChild(int pos, TreeNode<? extends Token> node) {
		children.add(pos, node);
		node.parent = this;
	}

	public boolean isInteger() {
		return false;
	}

	public boolean isNumber() {
		return this instanceof NumberNode;
	}

	public boolean isRational() {
		// A division or fraction of two integer operands, for example 3/4.
		return hasTwoChildren() && (getElement().getType() == TokenType.OPERATOR_DIV || getElement().getType() == TokenType.OPERATOR_FRACTION) && getOperand().isInteger() && getRightOperand().isInteger();
	}

	public boolean isTwo() {
		return false;
	}

	/**
	 * Adds a new child.
	 * 
	 * @param newChild the child to add
	 */
	public void addChild(TreeNode<? extends Token> newChild) {
		children.add(newChild);
		newChild.parent = this;
	}

	/*
	 * ============================================================================================
	 * Convenience methods
	 * ============================================================================================
	 */
	public boolean isUnitNode() {
		return this instanceof UnitOperatorNode;
	}

	/**
	 * Checks that child i is a variable and returns a clone of tmp that keeps that variable.
	 */
	protected EvaluationConfig withChildVariable(int i, EvaluationConfig tmp) {
		checkVariableArg(i);
		Named var = (Named) getChildren().get(i).getElement();
		tmp = tmp.clone();
		return tmp.keepVariables(var.getName2());
	}

	public boolean isLogicNode() {
		return this instanceof LogicOperatorNode;
	}

	/**
	 * Never returns False: the result is True if either truth or falsity is known true, otherwise
	 * Undefined.
	 */
	public TruthValue getEitherTruth() {
		TruthValue t = getTruth();
		if (t == TruthValue.True) {
			return t;
		}
		t = getFalsity();
		if (t == TruthValue.True) {
			return t;
		}
		return TruthValue.Undefined;
	}

	public final void checkVariableListArg(int pos) {
		if (pos >= getChildren().size()) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_EXPECTED, ErrorArgs.of("expectedSize", pos + 1));
		}
		var node = getChildren().get(pos);
		// The child must be both a variable and a list.
		if (node.getElement().isVariable() && node.getElement().isList()) {
			return;
		}
		// The first two positions get their own error codes; later positions share a generic one.
		switch (pos) {
		case 0:
			throw new ParseException(ParserErrorCode.EXPECTED_ARG_1_VARIABLE_TYPE_LIST, node.getElement());
		case 1:
			throw new ParseException(ParserErrorCode.EXPECTED_ARG_2_VARIABLE_TYPE_LIST, node.getElement());
		}
		throw new ParseException(ParserErrorCode.EXPECTED_ARG_VARIABLE_TYPE_LIST, node.getElement());
	}

	/**
	 * No bounds check here; an index past the end throws from the list. Any function node is also
	 * accepted, since its result may be a list.
	 */
	public final void checkListArg(int pos) {
		var node = getChildren().get(pos);
		if (node.getElement().isList()) {
			return;
		}
		if (node.getElement().isFunction() == false) {
			throw new ParseException(ParserErrorCode.EXPECTED_LIST_ARG, node.getElement());
		}
	}

	public TruthValue getFalsity() {
		return TruthValue.Undefined;
	}

	protected final void checkVariableListArgs(int pos) {
		var children = getChildren();
		if (pos >= children.size()) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_EXPECTED, ErrorArgs.of("expectedSize", pos + 1));
		}
		var node = children.get(pos);
		// The argument must be a function node, and each of its children must be a variable.
		if (node.isVariableList() == false) {
			throw new ParseException(ParserErrorCode.EXPECTED_ARG_LIST_OF_VARIABLES, node.getElement());
		}
		var listNode = (FunctionNode) node;
		checkListArg(pos);
		for (int i = 0; i < listNode.childCount(); ++i) {
			listNode.checkVariableArg(i);
		}
	}

	public TruthValue getTruth() {
		return TruthValue.Undefined;
	}

	public boolean isConstantValue(final EvaluationConfig env) {
		return false;
	}

	protected final void checkMatrixArg(int pos) {
		if (pos >= getChildren().size()) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_EXPECTED, ErrorArgs.of("expectedSize", pos + 1));
		}
		final TreeNode<? extends Token> node = getChildren().get(pos);
		if (node.getElement() instanceof MatrixToken == false) {
			throw new ParseException(ParserErrorCode.EXPECTED_MATRIX_ARG, node.getElement());
		}
	}

	public TreeNode<? extends Token> getOperand() {
		return getFirstChild();
	}

	public final void checkVariableArg(int pos) {
		if (pos >= getChildren().size()) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_EXPECTED, ErrorArgs.of("expectedSize", pos + 1));
		}
		var child = getChildren().get(pos);
		if (child.getElement().isVariable() == false) {
			// Positions 0 to 3 map to their own error codes; higher positions report only that no
			// variable was found.
			switch (pos) {
			case 0:
				throw new ParseException(ParserErrorCode.EXPECTED_VARIABLE_ARG_INDEX_1, getElement());
			case 1:
				throw new ParseException(ParserErrorCode.EXPECTED_VARIABLE_ARG_INDEX_2, getElement());
			case 2:
				throw new ParseException(ParserErrorCode.EXPECTED_VARIABLE_ARG_INDEX_3, getElement());
			case 3:
				throw new ParseException(ParserErrorCode.EXPECTED_VARIABLE_ARG_INDEX_4, getElement());
			}
			throw new ParseException(ParserErrorCode.NO_VARIABLE_FOUND, getElement());
		}
	}

	public Token getFirstElement() {
		if (children.isEmpty()) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_1);
		}
		return children.get(0).getElement();
	}

	/**
	 * Checks if the expected number of arguments is set, otherwise an error is thrown.
	 * 
	 * @param expectedSize the expected number of arguments
	 */
	public final void checkArgCount(int expectedSize) {
		int count = children.size();
		if (count != expectedSize) {
			throw new ArgumentSizeException(element, expectedSize, count);
		}
	}

	public ContainerElement getOperator() {
		// Fails with a ClassCastException if the element is not an operator token.
		return (ContainerElement) element;
	}

	/**
	 * Checks if at least one of expected number of arguments is set, otherwise an error is thrown.
	 * 
	 * @param expectedSizes the accepted numbers of arguments
	 */
	public final void checkArgCountOneOf(int... expectedSizes) {
		int count = children.size();
		for (int k : expectedSizes) {
			if (count == k) {
				return;
			}
		}
		// The error reports only the first accepted size, so at least one size must be passed.
		throw new ArgumentSizeException(element, expectedSizes[0], count);
	}

	/**
	 * Returns the second child and throws an exception if less than two children are set.
	 * 
	 * @return the second child
	 * @throws ParseException if less than two children were set
	 */
	public TreeNode<? extends Token> getRightOperand() {
		if (children.size() < 2) {
			throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_LESS_THAN_2);
		}
		return children.get(1);
	}
}
