package converter;

import components.ComponentFactory;
import components.ExponentNode;
import app.config.EvaluationConfig;
import app.convert.ExpressionBuilder;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.eval.MathEvaluator;
import app.error2.WrappedException;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import function.CalcPiecewiseFunction;
import function.FunctionFactory;
import function.NamedFunction;
import app.latex.LatexDebugger;
import mathexpr.BaseExpression;
import mathexpr.MemoryRepository;
import mathexpr.Named;
import mathexpr.VariableFactory;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import tokens.numeric.NumberToken;
import operators.ConstantFactory;
import operators.ContainerElement;
import operators.TimesOperator;
import elements.Operator;
import elements.UnitElement;
import operators.DerivativeOperator;
import operators.LimitOperator;
import operators.LogOperator;
import operators.LoopOperator;
import operators.PrefixOperator;
import app.parser2.RpnConverter;
import calc.symbolic.FunctionNode;
import calc.symbolic.ListNode;
import calc.symbolic.LogicOperatorNode;
import calc.symbolic.NumberNode;
import calc.symbolic.OperatorNode;
import calc.symbolic.SimpleNode;
import calc.symbolic.TreeNode;
import calc.symbolic.UnitOperatorNode;
import calc.symbolic.VariableNode;
import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import calc.token.Formattable;
import calc.token.StringToken;
import calc.token.Token;
import calc.token.TokenFactory;
import app.util.Logger;
import app.vector.NamedVectorToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Converts an {@link ExpressionList} of expression tokens into a {@link TreeNode} abstract syntax tree representation.
 * Also handles converting tree nodes back to infix token expressions for display.
 *
 * Usage
 * ===============
 * Convert expression to tree: {@code TreeNode<? extends Token> tree = ExpressionConverter.buildTree(tokens, context);}
 * Re-convert expression to infix: {@code ExpressionList infix = ExpressionConverter.toInfix(tokens);}
 *
 * @see TreeNode
 * @see EvaluationConfig
 * @see ExpressionList
 * @see Token
 * @see NamedFunction
 */
public class ExpressionConverter {
    /**
     * Builds a syntax tree from an expression list.
     * @param listExpression the expression list to process
     * @param context the evaluation configuration
     * @return the root node of the syntax tree
     */
    public static TreeNode<? extends Token> buildTree(ExpressionList listExpression, EvaluationConfig context) {
        return buildTreeWithOptions(listExpression, context, false);
    }

    /**
     * Builds a syntax tree from an expression list.
     * @param listExpression the expression list to process
     * @param context the evaluation configuration
     * @param allowUnknownVariables flag passed on to the preprocessing step
     * @return the root node of the syntax tree
     */
    private static TreeNode<? extends Token> buildTreeWithOptions(ExpressionList listExpression, EvaluationConfig context, boolean allowUnknownVariables) {
        ExpressionList processed = app.convert.ExpressionConverter.parseExpression(listExpression, context, allowUnknownVariables);
        RpnConverter rpnConverter = new RpnConverter();
        ExpressionList postfix = rpnConverter.toRpn(processed);
        return buildStackTree(postfix);
    }

    /**
     * Builds a tree from a postfix expression list using a stack-based approach.
     * Each operator/function pops its required arguments from the stack and pushes the resulting node.
     * @param tokens the expression in postfix (RPN) order
     * @return the root of the constructed tree
     */
    private static TreeNode<? extends Token> buildStackTree(ExpressionList tokens) {
        Stack<TreeNode<? extends Token>> stack = new Stack<>();
        for (Token token : tokens) {
            if (token instanceof BaseExpression) {
                stack.push(new VariableNode((BaseExpression) token));
            } else if (token instanceof NumberToken) {
                stack.push(new NumberNode((NumberToken) token));
            } else if (token instanceof MatrixToken) {
                stack.push(new ListNode((MatrixToken) token));
            } else if (token instanceof StringToken) {
                stack.push(new SimpleNode((StringToken) token));
            } else if (token instanceof Operator) {
                TreeNode<Operator> node = new LogicOperatorNode((Operator) token);
                node.addChild(stack.pop());
                stack.push(node);
            } else if (token instanceof UnitElement) {
                TreeNode<UnitElement> node = new UnitOperatorNode((UnitElement) token);
                node.addChild(stack.pop());
                stack.push(node);
            } else if (token instanceof TimesOperator) {
                TreeNode<TimesOperator> node = new OperatorNode((TimesOperator) token);
                // Pops the right operand first, since in postfix it was pushed last, then adds the
                // left one. Swapping these two pops would reverse non-commutative operators, so a
                // b - would come out as b - a.
                TreeNode<? extends Token> right = stack.pop();
                node.addChild(stack.pop());
                node.addChild(right);
                stack.push(node);
            } else if (token instanceof NamedFunction) {
                TreeNode<NamedFunction> node = new FunctionNode((NamedFunction) token);
                int paramsCount = ((NamedFunction) token).getParamsCount();
                // Arguments come off the stack last-first, and inserting each at index 0 restores
                // call order. For f(a,b,c), postfix a b c f pops c, then b, then a, and the
                // children end as [a,b,c]. The function's getParamsCount must match what was
                // pushed, or the stack underflows.
                for (int i = paramsCount; i > 0; i--) {
                    node.insertChild(0, stack.pop());
                }
                stack.push(node);
            } else {
                // Any token kind without a node mapping stops the build. The message carries the
                // token's class and the whole postfix expression.
                throw new WrappedException(token.getClass() + " " + token + ", expression = " + tokens);
            }
        }
        // A well-formed postfix list leaves exactly one node, the root. More than one means
        // operands were never consumed, for example two numbers with no operator between them. An
        // empty token list leaves zero nodes and also lands here, with an empty token array in the
        // error. An operator with too few operands fails earlier, on Stack.pop of an empty stack.
        if (stack.size() != 1) {
            // Stack.get(0) is the bottom of the stack, so the reported tokens are in the order
            // they were first pushed.
            Token[] tokenArr = new Token[stack.size()];
            for (int i = 0; i < stack.size(); i++) {
                tokenArr[i] = stack.get(i).getElement();
            }
            throw new ParseException(ParserErrorCode.PARSER_STACK_NOT_EMPTY, tokenArr);
        }
        return stack.pop();
    }

    /**
     * Parses an expression list to a tree and converts it back to an infix token list.
     * @param expr the expression list to convert
     * @return the expression in infix notation
     */
    public static ExpressionList toInfix(ExpressionList expr) {
        return toInfixWithContext(expr, null);
    }

    /**
     * Parses an expression list to a tree with a specific evaluation configuration
     * and converts it back to an infix token list.
     * @param expr the expression list to convert
     * @param context the evaluation configuration
     * @return the expression in infix notation
     */
    public static ExpressionList toInfixWithContext(ExpressionList expr, EvaluationConfig context) {
        // Extract trailing formattable tokens
        ExpressionList listExpression;
        ExpressionList formattable = null;
        // Only a trailing run of Formattable tokens is set aside. These are parsed nowhere and
        // appended unchanged after conversion. A Formattable token in the middle stays in the
        // parsed list.
        if (expr.isNotEmpty() && expr.last() instanceof Formattable) {
            // Works on a list built from expr so the removals below do not act on expr itself.
            listExpression = new ExpressionList(expr);
            formattable = new ExpressionList();
            while (listExpression.isNotEmpty() && listExpression.last() instanceof Formattable) {
                // Prepending while removing from the end keeps the original order. For a list
                // ending in F1, F2, F2 is removed first, then F1 goes in front of it.
                formattable.prepend(listExpression.removeLast());
            }
        } else {
            listExpression = expr;
        }
        // Display conversion passes true for the preprocessing flag. buildTree and
        // buildTreeNoContext pass false.
        TreeNode<? extends Token> syntaxTree = buildTreeWithOptions(listExpression, context, true);
        ExpressionConverter converter = new ExpressionConverter();
        ExpressionList expressionList = converter.convertNode(syntaxTree);
        if (formattable != null && formattable.isNotEmpty()) {
            expressionList.addAll(formattable);
        }
        // The LaTeX debug pass runs only when errors are thrown and tracing is off.
        if (Logger.throwErrors && !Logger.traceEnabled) {
            LatexDebugger.debugConversion(expressionList, MathEvaluator.getInstance());
        }
        return expressionList;
    }

    /**
     * Builds a syntax tree from an expression list without an evaluation context.
     * @param listExpression the expression list to process
     * @return the root node of the syntax tree
     */
    public static TreeNode<? extends Token> buildTreeNoContext(ExpressionList listExpression) {
        return buildTreeWithOptions(listExpression, null, false);
    }

    /**
     * Replaces "Ans" and "PreAns" variable references with their current values.
     * @param expr the expression list to process
     * @param context the evaluation configuration containing the saved answer values
     * @return the expression with answer references replaced by their values
     */
    public static ExpressionList replaceAnswers(ExpressionList expr, EvaluationConfig context) {
        ExpressionList expressionList = new ExpressionList(expr);
        for (int i = 0; i < expressionList.size(); i++) {
            if (expressionList.get(i) instanceof BaseExpression) {
                BaseExpression el = (BaseExpression) expressionList.get(i);
                // Names match case-sensitively, so only "Ans" and "PreAns" exactly are replaced.
                if (((BaseExpression) expressionList.get(i)).getName2().equals("Ans") || el.getName2().equals("PreAns")) {
                    expressionList.remove(i);
                    // The stored value is wrapped in parentheses so its own operators keep their
                    // grouping. If Ans holds 1+2, then 3*Ans becomes 3*(1+2), not 3*1+2. The
                    // parentheses are added to a clone of the value, and context is used only when
                    // a match is found. Scanning continues at i+1, which is inside the inserted
                    // tokens.
                    expressionList.insertAll(i, el.getValue(context.getPrinter()).clone().insertAt(0, ComponentFactory.openParen()).append(ComponentFactory.closeParen()));
                }
            }
        }
        return expressionList;
    }

    /**
     * Converts a tree node to an infix expression list.
     * Delegates to the appropriate conversion method based on the node type.
     * @param node the tree node to convert
     * @return the infix expression list representation
     * @throws IllegalArgumentException if the node type is unknown
     */
    public ExpressionList convertNode(TreeNode<? extends Token> node) {
        Token operator = node.getElement();
        TokenType type = operator.getType();
        ExpressionList list = new ExpressionList();

        // The order of checks matters. A node that is both a function and something else is always
        // handled as a function first.
        if (node.getElement().isFunction()){
            return convertFunctionByType(node, (NamedFunction) operator, type, list);
        } else if (node.isBinding()) {
            return convertBinaryOperator(node, (ContainerElement) operator, type, list);
        } else if (node.isUnitNode()) {
            return convertUnary((UnitOperatorNode) node, list);
        } else if (node.isLogicNode()) {
            return convertFunctionNode((LogicOperatorNode) node, list);
        } else if (node instanceof NumberNode) {
            return convertNumberLeaf((NumberNode) node, list);
        } else if (node instanceof ListNode) {
            return convertNumberValue((ListNode) node);
        } else if (node instanceof VariableNode) {
            return convertVariable((VariableNode) node, list);
        } else if (node.getChildren().isEmpty()) {
            ExpressionList singleToken = new ExpressionList();
            singleToken.reserve(node.countNodes());
            singleToken.add(operator);
            return singleToken;
        } else {
            // A node of unknown kind that still has children cannot be written back, so it is
            // rejected.
            throw new IllegalArgumentException(node + "");
        }
    }

    /**
     * Converts a {@link LogicOperatorNode} (unary operator) to an expression list.
     * Handles special operator types: LoopOperator, LimitOperator, LogOperator,
     * DerivativeOperator, and PrefixOperator.
     * @param node the unary operator node to convert
     * @param list the existing expression list to append to
     * @return the expression list with the converted unary operator
     */
    private ExpressionList convertFunctionNode(LogicOperatorNode node, ExpressionList list) {
        Operator u = node.getElement();

        if (u instanceof LoopOperator) {
            LoopOperator loopOperator = (LoopOperator) u;
            NamedFunction function = (NamedFunction) loopOperator.getFunction();
            ExpressionList loopStart = loopOperator.getLowerBound();
            ExpressionList loopEnd = loopOperator.getUpperBound();
            ExpressionList power = loopOperator.getPower();
            TreeNode<? extends Token> treeStart = buildTreeNoContext(loopStart);
            // The lower bound must parse as a binding such as i=1, whose left operand is a
            // variable. Otherwise there is no loop variable to place in the rebuilt call.
            if (!treeStart.isBinding()) {
                throw new ParseException(ParserErrorCode.NO_VARIABLE_FOUND, u);
            }
            TreeNode startName = treeStart.getOperand();
            if (!(startName instanceof VariableNode)) {
                throw new ParseException(ParserErrorCode.NO_VARIABLE_FOUND, u);
            }
            TreeNode start = treeStart.getRightOperand();
            // The loop is rebuilt as function(body, variable, start, end). The end bound is parsed
            // without context.
            FunctionNode functionNode = new FunctionNode(function);
            functionNode.addChild(node.getOperand());
            functionNode.addChild(startName);
            functionNode.addChild(start);
            functionNode.addChild(buildTreeNoContext(loopEnd));
            return convertOperatorApplication(functionNode, power, list, node);
        }
        if (u instanceof LimitOperator) {
            LimitOperator limitOperator = (LimitOperator) u;
            ExpressionList approaches = limitOperator.getApproach();
            ExpressionList variable = limitOperator.getVariable();
            TreeNode operand = node.getOperand();
            FunctionNode functionNode = new FunctionNode(limitOperator.getLimitFunction());
            functionNode.addChild(operand);
            functionNode.addChild(buildTreeNoContext(variable));
            functionNode.addChild(buildTreeNoContext(approaches));
            return convertOperatorApplication(functionNode, limitOperator.getPower(), list, node);
        }
        if (u instanceof LogOperator) {
            LogOperator logOperator = (LogOperator) u;
            ExpressionList base = logOperator.getBase();
            NamedFunction logType = null;
            // A missing base means log10. A base that is exactly the single constant e becomes ln
            // and is then dropped, so no base argument is added. Any other base uses the
            // N-argument log, with the base placed before the operand.
            if (base == null) {
                logType = FunctionFactory.newLog10();
            } else if (base.isNotEmpty() && base.size() == 1 && base.first().getType() == TokenType.CONST_E) {
                logType = FunctionFactory.newLn();
                base = null;
            } else {
                logType = FunctionFactory.newLogN();
            }
            FunctionNode functionNode = new FunctionNode(logType);
            if (base != null) {
                functionNode.addChild(buildTreeNoContext(base));
            }
            functionNode.addChild(node.getOperand());
            return convertOperatorApplication(functionNode, logOperator.getPower(), list, node);
        }
        if (u instanceof DerivativeOperator) {
            DerivativeOperator derivativeOperator = (DerivativeOperator) u;
            BaseExpression var = derivativeOperator.getVariable();
            NamedFunction function = FunctionFactory.newDerivative();
            FunctionNode functionNode = new FunctionNode(function);
            functionNode.addChild(node.getOperand());
            functionNode.addChild(new VariableNode(var));
            return convertOperatorApplication(functionNode, derivativeOperator.getPower(), list, node);
        }
        if (u instanceof PrefixOperator) {
            NamedFunction function = FunctionFactory.lookupFunction(u.getSymbol());
            FunctionNode functionNode = new FunctionNode(function);
            TreeNode operand1 = node.getOperand();
            // A sequence operand is spread, so each of its children becomes a separate argument of
            // the prefix function.
            if (operand1.getElement().isFunction() && operand1.getElement().getType() == TokenType.FUN_SEQUENCE) {
                for (TreeNode child : ((FunctionNode) operand1).getChildren()) {
                    functionNode.addChild(child);
                }
            } else {
                functionNode.addChild(operand1);
            }
            PrefixOperator po = (PrefixOperator) u;
            if (po.isDerivative()) {
                TreeNode left;
                // A derivative prefix differentiates with respect to the operand when that operand
                // is a variable, and with respect to x otherwise.
                if (operand1 instanceof VariableNode) {
                    left = operand1;
                } else {
                    left = new VariableNode(VariableFactory.createX());
                }
                NamedFunction functionDerivative = FunctionFactory.newDerivative();
                FunctionNode derivativeNode = new FunctionNode(functionDerivative);
                derivativeNode.addChild(functionNode);
                derivativeNode.addChild(left);
                return convertOperatorApplication(derivativeNode, po.getPower(), list, derivativeNode);
            } else {
                return convertOperatorApplication(functionNode, po.getPower(), list, node);
            }
        }

        TreeNode<? extends Token> operand = node.getChildren().get(0);
        list.add(u);
        // No parentheses are needed when the operand is a function or binds at least as tightly as
        // the operator.
        if (operand.getElement().isFunction() || operand.getPrecedence() >= u.getPrecedence()) {
            list.addAll(convertNode(operand));
            return list;
        } else {
            list.add(ComponentFactory.openParen());
            list.addAll(convertNode(operand));
            list.add(ComponentFactory.closeParen());
            return list;
        }
    }

    /**
     * Converts an operator application with a function result to an expression list.
     * If no power is present, converts the function node normally.
     * Otherwise, multiplies the function result by the power.
     * @param functionNode the function node result
     * @param power the power expression (null if no power)
     * @param list the existing expression list
     * @param node the original tree node (for parent reference)
     * @return the combined expression list
     */
    private ExpressionList convertOperatorApplication(FunctionNode functionNode, ExpressionList power, ExpressionList list, TreeNode<?> node){
        if (power == null){
            NamedFunction function = functionNode.getElement();
            return convertFunctionByType(functionNode, function, function.getType(), list);
        } else {
            // With a power, the result is a times node of the rebuilt function and the power. It
            // is attached to the original node's parent so precedence checks see the real context.
            TreeNode<TimesOperator> functionResultNode = new OperatorNode(ConstantFactory.timesOperator());
            functionResultNode.setParent(node.getParent());
            functionResultNode.addChild(functionNode);
            functionResultNode.addChild(buildTreeNoContext(power));
            ContainerElement el = functionResultNode.getElement();
            return convertBinaryOperator(functionResultNode, el, el.getType(), list);
        }
    }

    /**
     * Converts a square root expression to container format.
     * @param list the existing expression list
     * @param node the function node
     * @param element the named function element
     * @return the expression list with sqrt syntax
     */
    private ExpressionList convertSqrt(ExpressionList list, TreeNode<? extends Token> node, Token element) {
        node.checkArgCount(1);
        TreeNode<? extends Token> argument = node.getChildren().get(0);
        list.addAll(ExpressionBuilder.buildWrapped(convertNode(argument)));
        return list;
    }

    /**
     * Converts a surd expression to expression format.
     * @param node the function node
     * @param list the existing expression list
     * @return the expression list with surd container
     */
    private ExpressionList convertSurd(TreeNode<? extends Token> node, ExpressionList list) {
        node.checkArgCount(2);
        // The right operand is passed first and the left second. convertISurd passes them in the
        // opposite order.
        return ExpressionBuilder.buildPair(convertNode(node.getRightOperand()), convertNode(node.getOperand()));
    }

    /**
     * Converts an integrate expression to container format.
     * Handles special syntax with integration bounds and variable.
     *
     * @param node the function node
     * @param function the Integrate function
     * @param list the existing expression list
     * @return the expression list with integrate container syntax
     */
    private ExpressionList convertIntegrate(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list) {
        String name = function.getDisplayName();
        if (name.equalsIgnoreCase("Integrate")) {
            if (node.argSize()==2){
                TreeNode<? extends Token> child1 = node.getFirstChild();
                TreeNode<? extends Token> child2 = node.getSecondChild();
                // The two-argument form is Integrate(body, {var, lower, upper}), which becomes the
                // four-part defined integral. The second argument must be a list of exactly three.
                // A bare variable as the second argument becomes the indefinite form. Everything
                // else falls through to a plain call.
                if (child2.isListFunction() && child2.argSize()==3) {
                    ArrayList<TreeNode<? extends Token>> children2 = child2.getChildren();
                    TreeNode<? extends Token> child3 = children2.get(0);
                    TreeNode<? extends Token> child4 = children2.get(1);
                    TreeNode<? extends Token> child5 = children2.get(2);
                    NamedFunction integrateFunction = FunctionFactory.newDIntegrate();
                    list.addAll(ExpressionBuilder.buildFourPart(integrateFunction, convertNode(child1), convertNode(child3), convertNode(child4), convertNode(child5)));
                    return list;
                } else if (child2 instanceof VariableNode) {
                    list.addAll(ExpressionBuilder.buildFractionAlt(FunctionFactory.newUndefinedIntegrate(), convertNode(child1), convertNode(child2)));
                    return list;
                }
            }
            if (node.argSize()==4){
                TreeNode<? extends Token> child1 = node.getFirstChild();
                TreeNode<? extends Token> child2 = node.getChildren().get(1);
                TreeNode<? extends Token> child3 = node.getChildren().get(2);
                TreeNode<? extends Token> child4 = node.getChildren().get(3);
                NamedFunction integrateFunction = FunctionFactory.newDIntegrate();
                list.addAll(ExpressionBuilder.buildFourPart(integrateFunction, convertNode(child1), convertNode(child2), convertNode(child3), convertNode(child4)));
                return list;
            }
        }
        return convertGenericFunction(node, function, list);
    }

    /**
     * Converts a product expression to container format.
     * Handles special syntax with iteration bounds and variable.
     * @param node the function node
     * @param function the Product function
     * @param list the existing expression list
     * @return the expression list with product container syntax
     */
    private ExpressionList convertProduct(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list) {
        String name = function.getDisplayName();
        if (name.equalsIgnoreCase("Product")) {
            if (node.argSize()==2){
                TreeNode<? extends Token> child1 = node.getFirstChild();
                TreeNode<? extends Token> child2 = node.getSecondChild();
                if (child2.isListFunction() && child2.argSize()==3) {
                    ArrayList<TreeNode<? extends Token>> children2 = child2.getChildren();
                    TreeNode<? extends Token> child3 = children2.get(0);
                    TreeNode<? extends Token> child4 = children2.get(1);
                    TreeNode<? extends Token> child5 = children2.get(2);
                    NamedFunction productFunction = FunctionFactory.newDProduct();
                    list.addAll(ExpressionBuilder.buildFourPart(productFunction, convertNode(child1), convertNode(child3), convertNode(child4), convertNode(child5)));
                    return list;
                }
            }
            if (node.argSize() == 4) {
                TreeNode<? extends Token> child1 = node.getFirstChild();
                TreeNode<? extends Token> child2 = node.getSecondChild();
                TreeNode<? extends Token> child3 = node.getChildren().get(2);
                TreeNode<? extends Token> child4 = node.getChildren().get(3);
                // The four-argument form is accepted only when neither bound is itself a list.
                // Otherwise it is written as a plain call.
                if (!child3.isListFunction() && !child4.isListFunction()) {
                    NamedFunction productFunction = FunctionFactory.newDProduct();
                    list.addAll(ExpressionBuilder.buildFourPart(productFunction, convertNode(child1), convertNode(child2), convertNode(child3), convertNode(child4)));
                    return list;
                }
            }
        }
        return convertGenericFunction(node, function, list);
    }

    /**
     * Converts a sum expression to container format.
     * Handles special syntax with iteration bounds and variable.
     * @param node the function node
     * @param function the Sum function
     * @param list the existing expression list
     * @return the expression list with sum container syntax
     */
    private ExpressionList convertSum(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list) {
        String name = function.getDisplayName();
        if (name.equalsIgnoreCase("Sum")) {
            if (node.argSize() == 2) {
                TreeNode<? extends Token> child1 = node.getFirstChild();
                TreeNode<? extends Token> child2 = node.getSecondChild();
                if (child2.isListFunction() && child2.argSize() == 3) {
                    ArrayList<TreeNode<? extends Token>> children2 = child2.getChildren();
                    TreeNode<? extends Token> child3 = children2.get(0);
                    TreeNode<? extends Token> child4 = children2.get(1);
                    TreeNode<? extends Token> child5 = children2.get(2);
                    NamedFunction sumFunction = FunctionFactory.newDSum();
                    list.addAll(ExpressionBuilder.buildFourPart(sumFunction, convertNode(child1), convertNode(child3), convertNode(child4), convertNode(child5)));
                    return list;
                }
            }
            if (node.argSize() == 4) {
                TreeNode<? extends Token> child1 = node.getFirstChild();
                TreeNode<? extends Token> child2 = node.getSecondChild();
                TreeNode<? extends Token> child3 = node.getChildren().get(2);
                TreeNode<? extends Token> child4 = node.getChildren().get(3);
                // Same rule as convertProduct: bounds that are lists keep the plain call syntax.
                if (!child3.isListFunction() && !child4.isListFunction()) {
                    NamedFunction sumFunction = FunctionFactory.newDSum();
                    list.addAll(ExpressionBuilder.buildFourPart(sumFunction, convertNode(child1), convertNode(child2), convertNode(child3), convertNode(child4)));
                    return list;
                }
            }
        }
        return convertGenericFunction(node, function, list);
    }

    /**
     * Converts an undefined integral to container format.
     * With four arguments it is written as a defined integral.
     * @param node the function node
     * @param function the undefined integrate function
     * @param list the existing expression list
     * @return the expression list with integrate container syntax
     */
    private ExpressionList convertUndefinedIntegral(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list){
        // With four children the indefinite integral function is written as a defined one.
        // Anything else must have exactly two children: body and variable.
        if (node.childCount()==4){
            return convertIntegralLike(node, FunctionFactory.newDIntegrate(), list);
        } else {
            node.checkArgCount(2);
            TreeNode<? extends Token> child1 = node.getChildren().get(0);
            TreeNode<? extends Token> child2 = node.getChildren().get(1);
            list.addAll(ExpressionBuilder.buildFractionAlt(function, convertNode(child1), convertNode(child2)));
            return list;
        }
    }

    /**
     * Converts an absolute value expression to container format.
     * @param node the function node
     * @param function the Abs function
     * @param list the existing expression list
     * @return the expression list with abs container syntax
     */
    private ExpressionList convertAbs(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list){
        node.checkArgCount(1);
        TreeNode<? extends Token> child1 = node.getChildren().get(0);
        list.addAll(ExpressionBuilder.buildParenthesized(function, convertNode(child1)));
        return list;
    }

    /**
     * Appends the arguments of a node as cells, linking each cell marker and separator to the start marker.
     * @param node the function node whose arguments are converted
     * @param list the expression list (modified in-place)
     * @param functionStart the start marker the cell tokens are linked to
     */
    private void convertVectorElements(TreeNode<? extends Token> node, ExpressionList list, ExponentNode functionStart){
        int size = node.childCount();
        // Every argument is wrapped in a cell start and cell end, with separators only between
        // arguments. Each marker is registered on functionStart. Three arguments register 3
        // starts, 3 ends and 2 separators, 8 tokens in all.
        for (int i = 0; i < size; i++) {
            TreeNode<? extends Token> x = node.getChildren().get(i);
            Token cellStart = ComponentFactory.cellStart();
            list.add(cellStart);
            functionStart.addChildren(cellStart);
            list.addAll(convertNode(x));
            Token cellEnd = ComponentFactory.cellEnd();
            list.add(cellEnd);
            functionStart.addChildren(cellEnd);
            if (i != size - 1){
                Token separator = TokenFactory.newDefaultTermSeparator();
                list.add(separator);
                functionStart.addChildren(separator);
            }
        }
    }

    /**
     * Converts a unit operator node (unary operator) to an expression list.
     * @param node the unit operator node
     * @param list the existing expression list
     * @return the expression list
     */
    private ExpressionList convertUnary(UnitOperatorNode node, ExpressionList list) {
        UnitElement operator = node.getElement();
        TreeNode<? extends Token> operand = node.getChildren().get(0);
        // This operator is written after its operand. An operand of lower precedence is
        // parenthesized so the operator applies to all of it.
        if (operand.getElement().getPrecedence() < operator.getPrecedence()) {
            list.add(ComponentFactory.openParen());
            list.addAll(convertNode(operand));
            list.add(ComponentFactory.closeParen());
        } else {
            list.addAll(convertNode(operand));
        }
        list.add(operator);
        return list;
    }

    /**
     * Converts a number node to an expression list.
     * @param node the number node to convert
     * @param list the existing expression list
     * @return the expression list
     */
    private ExpressionList convertNumberLeaf(NumberNode node, ExpressionList list) {
        list.add(node.getElement());
        return list;
    }

    /**
     * Converts a function node according to its token type.
     * Applies appropriate function-specific conversion logic.
     * @param node the function node
     * @param function the function element of the node
     * @param type the function token type
     * @param list the existing expression list
     * @return the expression list
     */
    private ExpressionList convertFunctionByType(TreeNode<? extends Token> node, NamedFunction function, TokenType type, ExpressionList list){
        switch (type) {
            case FUNC_SURD:
                return convertSurd(node, list);
            case FUN_SQRT:
                return convertSqrt(list, node, function);
            case FUN_I_SURD:
                return convertISurd(node, list);
            case FUN_LN:
                // ln with two arguments is written as the N-argument log. With one argument it
                // stays a plain ln call.
                if (node.childCount() == 2) {
                    return convertLogarithm(node, FunctionFactory.newLogN(), list);
                } else {
                    return convertGenericFunction(node, function, list);
                }
            case FUN_LOG_N:
                return convertLogarithm(node, function, list);
            case FUN_DEFINED_INTEGRATE:
            case FUN_SUM:
            case FUN_PRODUCT:
                return convertIntegralLike(node, function, list);
            case FUN_UNDEFINED_INTEGRATE:
                return convertUndefinedIntegral(node, function, list);
            case FUN_NUMERIC_DERIVATIVE:
                return convertNumericDerivative(node, function, list);
            case FUN_DERIVATIVE:
                return convertDerivative(node, function, list);
            case FUN_LIMIT:
            case FUN_LIM_FROM_ABOVE:
            case FUN_LIM_FROM_BELOW:
                return convertLimit(node, function, list);
            case FUN_ABS:
                return convertAbs(node, function, list);
            case FUN_MIXED_FRACTION:
                list.add(function);
                // The function token is written before the start marker, and the marker is linked
                // to both the function and the end marker.
                ExponentNode functionStart0 = ComponentFactory.conditionalStart(true);
                list.add(functionStart0);
                functionStart0.addChildren(function);
                convertVectorElements(node, list, functionStart0);
                ExponentNode functionEnd0 = ComponentFactory.conditionalEnd(true);
                list.add(functionEnd0);
                functionStart0.addChildren(functionEnd0);
                return list;
            case FUNC_CONDITIONAL_EXPRESSION:
            case FUNC_C:
                list.add(function);
                ExponentNode functionStart = ComponentFactory.conditionalStart(true);
                list.add(functionStart);
                functionStart.addChildren(function);
                convertVectorElements(node, list, functionStart);
                ExponentNode functionEnd = ComponentFactory.conditionalEnd(true);
                list.add(functionEnd);
                functionStart.addChildren(functionEnd);
                return list;
            case FUN_MATRIX:
            case FUN_VECTOR:
                list.add(function);
                // Unlike the conditional case, the start marker here is linked to the function and
                // end marker only after the cells are written.
                ExponentNode functionStart1 = ComponentFactory.matrixStart();
                list.add(functionStart1);
                convertVectorElements(node, list, functionStart1);
                ExponentNode functionEnd1 = ComponentFactory.matrixEnd();
                list.add(functionEnd1);
                functionStart1.addChildren(function, functionEnd1);
                return list;
            case FUNC_PIECEWISE:
                return convertPiecewise(node, function, list);
            case FUNC_CALC_PIECEWISE:
                if (function instanceof CalcPiecewiseFunction) {
                    CalcPiecewiseFunction cpw = (CalcPiecewiseFunction) function;
                    // Children are read as condition/value pairs, so their count must be even. Six
                    // children give a condition size of 3.
                    if (node.childCount() % 2 != 0) {
                        throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_NOT_EVEN);
                    }
                    cpw.setConditionSize(node.childCount() / 2);
                    list.add(function);
                    ExponentNode functionStart2 = ComponentFactory.matrixStart();
                    list.add(functionStart2);

                    convertVectorElements(node, list, functionStart2);
                    ExponentNode functionEnd2 = ComponentFactory.matrixEnd();
                    list.add(functionEnd2);
                    functionStart2.addChildren(function, functionEnd2);
                    return list;
                } else {
                    throw new ParseException(ParserErrorCode.EXPECTED_PIECEWISE_FUNCTION, function);
                }
            case FUN_LIST:
                return convertListLiteral(node, list);
            default:
                // Other function types are matched by display name, ignoring case.
                if (function.getDisplayName().equalsIgnoreCase("Limit")) {
                    return convertLimit(node, function, list);
                } else if (function.getDisplayName().equalsIgnoreCase("Sum")) {
                    return convertSum(node, function, list);
                } else if (function.getDisplayName().equalsIgnoreCase("Product")) {
                    return convertProduct(node, function, list);
                } else if (function.getDisplayName().equalsIgnoreCase("Integrate")) {
                    return convertIntegrate(node, function, list);
                } else {
                    return convertGenericFunction(node, function, list);
                }
        }
    }

    /**
     * Converts an I_SURD expression to expression format.
     * @param node the function node
     * @param list the existing expression list
     * @return the expression list with surd container
     */
    private ExpressionList convertISurd(TreeNode<? extends Token> node, ExpressionList list){
        node.checkArgCount(2);
        return ExpressionBuilder.buildPair(convertNode(node.getOperand()), convertNode(node.getRightOperand()));
    }

    /**
     * Converts a derivative expression to container format.
     *
     * @param node the function node
     * @param derivativeFunction the Derivative function
     * @param list the existing expression list
     * @return the expression list with derivative container syntax
     */
    private ExpressionList convertDerivative(TreeNode<? extends Token> node, NamedFunction derivativeFunction, ExpressionList list){
        node.checkArgCount(2);
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        TreeNode<? extends Token> child1 = children.get(0);
        TreeNode<? extends Token> child2 = children.get(1);
        list.addAll(ExpressionBuilder.buildFraction(derivativeFunction, convertNode(child1), convertNode(child2)));
        return list;
    }

    /**
     * Converts a limit expression to container format.
     * Handles special syntax with approach value and direction.
     * @param node the function node
     * @param function the Limit function
     * @param list the existing expression list
     * @return the expression list with limit container syntax
     */
    private ExpressionList convertLimit(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list){
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        if (function.getDisplayName().equalsIgnoreCase("Limit")) {
            if (children.size() == 2) {
                TreeNode<? extends Token> child1 = children.get(0);
                TreeNode<? extends Token> child2 = children.get(1);
                // Limit(f, x->a) becomes the three-part limit of f, x and a.
                if (child2.isRule()) {
                    TreeNode<? extends Token> child3 = child2.getFirstChild();
                    TreeNode<? extends Token> child4 = child2.getSecondChild();
                    NamedFunction limitFunction = FunctionFactory.newDLimit();
                    list.addAll(ExpressionBuilder.buildThreePart(limitFunction, convertNode(child1), convertNode(child3), convertNode(child4)));
                    return list;
                }
            }
            if (children.size() == 3) {
                TreeNode<? extends Token> child1 = children.get(0);
                TreeNode<? extends Token> child2 = children.get(1);
                TreeNode<? extends Token> child3 = children.get(2);
                // Limit(f, x->a, Direction->flag): a true flag writes the limit from above, a
                // false flag writes the limit from below. A flag that is neither true nor false
                // falls back to the plain call.
                if (child2.isRule() && child3.isRule()) {
                    TreeNode<? extends Token> childros =child3.getFirstChild();
                    TreeNode<? extends Token> childRosChild =child3.getSecondChild();
                    if (childros.getElement() instanceof Named) {
                        Named leftD = (Named) childros.getElement();
                        if (leftD.getName2().equalsIgnoreCase("Direction")) {
                            TreeNode<? extends Token> grandChild1 = child2.getFirstChild();
                            TreeNode<? extends Token> grandChild2 = child2.getSecondChild();
                            if (childRosChild.getTruth().isTrue()) {
                                list.addAll(ExpressionBuilder.buildThreePart(FunctionFactory.newLimFromAbove(), convertNode(child1), convertNode(grandChild1), convertNode(grandChild2)));
                                return list;
                            } else if (childRosChild.getFalsity().isTrue()) {
                                list.addAll(ExpressionBuilder.buildThreePart(FunctionFactory.newLimFromBelow(), convertNode(child1), convertNode(grandChild1), convertNode(grandChild2)));
                                return list;
                            }
                        }
                    }
                }
                // Limit(f, x, a) with no rules is written as the plain three-part limit.
                if (!child2.isRule() && !child3.isRule()) {
                    list.addAll(ExpressionBuilder.buildThreePart(FunctionFactory.newDLimit(), convertNode(child1), convertNode(child2), convertNode(child3)));
                    return list;
                }
                return convertGenericFunction(node, function, list);
            }
            return convertGenericFunction(node, function, list);
        } else {
            // Functions other than "Limit" that reach here take either (f, x, a) or (f, x->a),
            // where the second argument is a rule operator.
            if (node.childCount() == 3) {
                TreeNode<? extends Token> child1 = children.get(0);
                TreeNode<? extends Token> child2 = children.get(1);
                TreeNode<? extends Token> child3 = children.get(2);
                list.addAll(ExpressionBuilder.buildThreePart(function, convertNode(child1), convertNode(child2), convertNode(child3)));
                return list;
            } else if (node.childCount() == 2) {
                TreeNode<? extends Token> child1 = children.get(0);
                TreeNode<? extends Token> child2 = children.get(1);
                if (child2.isBinding() && child2.getElement().getType() == TokenType.OPERATOR_RULE) {
                    list.addAll(ExpressionBuilder.buildThreePart(function, convertNode(child1), convertNode(child2.getOperand()), convertNode(child2.getRightOperand())));
                    return list;
                }
            }
        }
        // Reaching this point always ends in an exception.
        node.checkArgCount(3);
        throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_2_3, function);
    }

    /**
     * Converts a list or matrix literal to expression format.
     * Handles both multi-line numerical matrices and function-wrapped lists.
     * @param node the function node
     * @param list the existing expression list
     * @return the expression list with list/matrix syntax
     */
    private ExpressionList convertListLiteral(TreeNode<? extends Token> node, ExpressionList list){
        // When the check holds, the children are treated as rows, and the column count is taken
        // from the first row. Each cell is converted separately before being wrapped as a matrix
        // token.
        if (NodeChecks.isMatrix(node, 2, 2)){
            ArrayList<TreeNode<? extends Token>> children = node.getChildren();
            int rows = node.childCount();
            int columns = children.get(0).childCount();
            ArrayExpression array = new ArrayExpression(rows, columns);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    ArrayList<TreeNode<? extends Token>> matrixChildren  = node.getChildren().get(i).getChildren();
                    TreeNode<? extends Token> child2 = matrixChildren.get(j);
                    array.set(i, j, convertNode(child2));
                }
            }
            ListNode listNode = new ListNode(MatrixTokenFactory.wrapMatrix(array));
            return convertNumberValue(listNode);
        } else {
            Token functionStart = ComponentFactory.listStart();
            list.add(functionStart);
            ArrayList<TreeNode<? extends Token>> children = node.getChildren();
            int size = children.size();
            // Separators go only between elements. An empty list writes just the start and end
            // markers.
            for (int i = 0; i < size; i++) {
                TreeNode<? extends Token> x = children.get(i);
                list.addAll(convertNode(x));
                if (i != size - 1){
                    TokenFactory.TermSeparator el = TokenFactory.newTermSeparator();
                    list.add(el);
                    functionStart.addChildren(el);
                }
            }
            ExponentNode functionEnd = ComponentFactory.listEnd();
            list.add(functionEnd);
            functionStart.addChildren(functionEnd);
            return list;
        }
    }

    /**
     * Converts a value node with {@link ListNode} handling.
     * @param listNode the list/matrix value node
     * @return the expression list
     */
    private ExpressionList convertNumberValue(ListNode listNode) {
        ExpressionList infix = new ExpressionList();
        MatrixToken e = listNode.getElement();
        // Only tokens reporting isEmptyMatrix are expanded into cells, using the anonymous matrix
        // scope. A named vector uses the matrix-of layout, any other token the grid layout. All
        // other matrix tokens are emitted as a single token.
        if (e.isEmptyMatrix()) {
            ArrayExpression array = e.matrixFor(MemoryRepository.anonymousMatrixScope);
            if (e instanceof NamedVectorToken){
                infix.addAll(ExpressionBuilder.buildMatrixOf(array));
            } else {
                infix.addAll(ExpressionBuilder.buildGridNew(array));
            }
        } else {
            infix.add(e);
        }
        return infix;
    }

    /**
     * Converts a variable node to expression list.
     * @param node the variable node to convert
     * @param list the existing expression list
     * @return the expression list
     */
    private ExpressionList convertVariable(VariableNode node, ExpressionList list) {
        list.add(node.getElement());
        return list;
    }

    /**
     * Converts a binary operator node to expression list with parentheses as needed.
     * @param node the operator node
     * @param operator the container element (operator)
     * @param type the operator token type
     * @param list the existing expression list
     * @return the expression list
     */
    private ExpressionList convertBinaryOperator(TreeNode<? extends Token> node, ContainerElement operator, TokenType type, ExpressionList list){
        TreeNode<? extends Token> leftNode = node.getChildren().get(0);
        TreeNode<? extends Token> rightNode = node.getChildren().get(1);
        int precedence = operator.getPrecedence();

        // Division and fractions become a stacked pair, so neither side needs parentheses.
        if (type == TokenType.OPERATOR_DIV || type == TokenType.OPERATOR_FRACTION) {
            list.addAll(ExpressionBuilder.buildScriptPair(convertNode(leftNode), convertNode(rightNode)));
            return list;
        } else if (type == TokenType.OPERATOR_POWER) {
            return convertPowerOperator(node, operator, type, list);
        }

        if (leftNode.getElement() instanceof NamedFunction) {
            list.addAll(convertNode(leftNode));
        } else if (leftNode.getPrecedence() < precedence) {
            list.add(ComponentFactory.openParen());
            list.addAll(convertNode(leftNode));
            list.add(ComponentFactory.closeParen());
        } else {
            list.addAll(convertNode(leftNode));
        }

        list.add(operator);

        if (rightNode.getElement() instanceof NamedFunction) {
            list.addAll(convertNode(rightNode));
        } else if (rightNode.getPrecedence() < precedence) {
            list.add(ComponentFactory.openParen());
            list.addAll(convertNode(rightNode));
            list.add(ComponentFactory.closeParen());
        } else if ((operator.getAssociativity() == Associativity.LEFT_ASSOCIATIVE
                && rightNode.getPrecedence() == operator.getPrecedence())
                || operator.getType() == TokenType.OPERATOR_INFIX_D) {
            list.add(ComponentFactory.openParen());
            list.addAll(convertNode(rightNode));
            list.add(ComponentFactory.closeParen());
        } else {
            list.addAll(convertNode(rightNode));
        }

        return list;
    }

    /**
     * Converts a power operator node to an expression list.
     * @param node the operator node to convert
     * @param operator the container element (operator)
     * @param type the operator token type
     * @param list the existing expression list
     * @return the expression list
     */
    private ExpressionList convertPowerOperator(TreeNode<? extends Token> node, ContainerElement operator, TokenType type,
            ExpressionList list) {
        TreeNode<? extends Token> left1 = node.getChildren().get(0);
        TreeNode<? extends Token> right1 = node.getChildren().get(1);
        TokenType type1 = left1.getElement().getType();
        TokenType type2 = right1.getElement().getType();
        int precedence1 = left1.getElement().getPrecedence();
        int precedence = operator.getPrecedence();
        // A base raised to a simple fraction is written in root form, but only when the truth test
        // on the base passes. The test is getTruth when the denominator is a variable or
        // even, and getEitherTruth otherwise. Failing that, the ordinary power form below
        // is used.
        if ((type2 ==TokenType.OPERATOR_DIV || type2 ==TokenType.OPERATOR_FRACTION) && NodeChecks.isSimpleFraction(right1)
                && ((right1.getRightOperand() instanceof VariableNode || right1.getRightOperand().isEven())
                        ? left1.getTruth().isTrue() : left1.getEitherTruth().isTrue())) {
            return convertMultiplyOperands(list, operator, left1, right1);
        } else if (type1 == TokenType.OPERATOR_POWER) {
            list.add(ComponentFactory.openParen());
            list.addAll(convertNode(left1));
            list.add(ComponentFactory.closeParen());
        } else {
            if (precedence1 < precedence) {
                list.add(ComponentFactory.openParen());
                list.addAll(convertNode(left1));
                list.add(ComponentFactory.closeParen());
            } else if (precedence1 == precedence) {
                list.addAll(convertNode(left1));
            } else {
                list.addAll(convertNode(left1));
            }
        }
        list.add(operator);

        ExponentNode powerStart = ComponentFactory.powerStart();
        list.add(powerStart);
        // A simple-fraction exponent is written as numerator, separator, denominator inside the
        // power markers, not as a nested fraction.
        if (NodeChecks.isSimpleFraction(right1)) {
            TreeNode<? extends Token> potR1 = right1.getFirstChild();
            TreeNode<? extends Token> potR2 = right1.getSecondChild();
            list.addAll(convertNode(potR1));
            list.add(ConstantFactory.separator());
            list.addAll(convertNode(potR2));
        } else {
            list.addAll(convertNode(right1));
        }
        ExponentNode exponentNode0 = ComponentFactory.powerEnd();
        list.add(exponentNode0);
        // The start marker is linked to the operator and the end marker, tying the exponent span
        // to its power.
        powerStart.addChildren(operator, exponentNode0);
        return list;
    }

    /**
     * Converts a power whose exponent is a fraction node.
     * @param list the existing expression list
     * @param operator the power operator
     * @param left the base
     * @param right the fraction exponent
     * @return the expression list
     */
    private ExpressionList convertMultiplyOperands(ExpressionList list, Token operator, TreeNode<? extends Token> left,
            TreeNode<? extends Token> right) {
        int precedence2 = left.getElement().getPrecedence();
        int precedence = operator.getPrecedence();
        TokenType type = left.getElement().getType();
        TreeNode<? extends Token> first2 = right.getChildren().get(0);
        TreeNode<? extends Token> second2 = right.getChildren().get(1);
        ExpressionList leftList = new ExpressionList();
        // With a numerator of one and a denominator of two, only the wrapped base is emitted and
        // the exponent parts are dropped.
        if (first2.isOne()) {
            leftList.addAll(convertNode(left));
            if (second2.isTwo()) {
                list.addAll(ExpressionBuilder.buildWrapped(leftList));
                return list;
            }
        } else if (left.getElement() instanceof ContainerElement && precedence2 < precedence) {
            leftList.add(ComponentFactory.openParen());
            leftList.addAll(convertNode(left));
            leftList.add(ComponentFactory.closeParen());
        } else if (left.getElement() instanceof ContainerElement && precedence == precedence2) {
            if (type == TokenType.OPERATOR_POWER) {
                leftList.add(ComponentFactory.openParen());
                leftList.addAll(convertNode(left));
                leftList.add(ComponentFactory.closeParen());
            } else {
                leftList.addAll(convertNode(left));
            }
        } else {
            leftList.addAll(convertNode(left));
        }
        // A numerator other than one stays attached to the base through the power operator.
        if (!first2.isOne()) {
            leftList.addAll(ExpressionBuilder.buildDelimited(operator, convertNode(first2)));
        }
        ExpressionList right2 = convertNode(second2);
        // The denominator goes first, matching the order convertSurd passes to buildPair.
        list.addAll(ExpressionBuilder.buildPair(right2, leftList));
        return list;
    }

    /**
     * Converts a numeric derivative expression to container format.
     * @param node the function node
     * @param numericalDerivativeFunction the numeric derivative function
     * @param list the existing expression list
     * @return the expression list with numeric derivative syntax
     */
    private ExpressionList convertNumericDerivative(TreeNode<? extends Token> node, NamedFunction numericalDerivativeFunction, ExpressionList list){
        node.checkArgCount(3);
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        TreeNode<? extends Token> child1 = children.get(0);
        TreeNode<? extends Token> child2 = children.get(1);
        TreeNode<? extends Token> child3 = children.get(2);
        list.addAll(ExpressionBuilder.buildTernaryDefault(numericalDerivativeFunction, convertNode(child1), convertNode(child2), convertNode(child3)));
        return list;
    }

    /**
     * Converts a function node to a plain function call with its converted arguments.
     * @param node the function node
     * @param function the generic function
     * @param list the existing expression list
     * @return the expression list with function call syntax
     */
    private ExpressionList convertGenericFunction(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list) {
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        List<ExpressionList> arguments = new ArrayList<>(children.size());
        for (TreeNode<? extends Token> child : children) {
            arguments.add(convertNode(child));
        }
        list.addAll(ExpressionBuilder.buildGroupedList(function, arguments));
        return list;
    }

    /**
     * Converts a logarithm expression with two arguments to expression format.
     * @param node the function node
     * @param logFunction the logarithm function
     * @param list the existing expression list
     * @return the expression list with logarithm container syntax
     */
    private ExpressionList convertLogarithm(TreeNode<? extends Token> node, NamedFunction logFunction, ExpressionList list){
        node.checkArgCount(2);
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        TreeNode<? extends Token> child1 = children.get(0);
        TreeNode<? extends Token> child2 = children.get(1);
        list.addAll(ExpressionBuilder.buildTwoPart(logFunction, convertNode(child1), convertNode(child2)));
        return list;
    }

    /**
     * Converts an integral-like expression (Integrate, Sum, Product) to container format.
     * @param node the function node
     * @param function the integral-like function
     * @param list the existing expression list
     * @return the expression list with integral-like container syntax
     */
    private ExpressionList convertIntegralLike(TreeNode<? extends Token> node, NamedFunction function, ExpressionList list) {
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        // Four children are already body, variable, lower and upper, and are written directly.
        if (node.childCount() == 4) {
            list.addAll(ExpressionBuilder.buildFourPart(function, convertNode(children.get(0)),
                    convertNode(children.get(1)),
                    convertNode(children.get(2)),
                    convertNode(children.get(3))));
            return list;
        } else {
            // Three children are accepted only for a defined integral with a three-element range
            // and a Method rule. That form is written as an NIntegrate call.
            if (node.childCount() == 3 && function.getType() == TokenType.FUN_DEFINED_INTEGRATE) {
                TreeNode<? extends Token> child1 = children.get(0);
                TreeNode<? extends Token> child2 = children.get(1);
                TreeNode<? extends Token> child3 = children.get(2);
                if (child2.isListFunction() && child2.childCount() == 3) {
                    if (child3.isBinding() && child3.getFirstChild().getElement().getSymbol().equalsIgnoreCase("Method")) {
                        if (child3.getElement().getType() == TokenType.OPERATOR_RULE) {
                            list.addAll(ExpressionBuilder.buildGroupedList(FunctionFactory.newFunction("NIntegrate"),
                                    Arrays.asList(convertNode(child1), convertNode(child2), convertNode(child3))));
                            return list;
                        }
                    }
                }
            }
        }
        // All remaining forms must have exactly two children: body and either a range or a
        // variable.
        node.checkArgCount(2);
        ExpressionList left = convertNode(children.get(0));
        TreeNode<? extends Token> secondArg = children.get(1);

        if (secondArg.isListFunction()) {
            secondArg.checkArgCount(3);
            list.addAll(ExpressionBuilder.buildFourPart(function, left,
                    convertNode(secondArg.getChildren().get(0)),
                    convertNode(secondArg.getChildren().get(1)),
                    convertNode(secondArg.getChildren().get(2))));
            return list;
        }
        // A bare variable means an indefinite integral, but only for the integrate types. Sum and
        // Product go on to the re-parse below.
        if (secondArg instanceof VariableNode) {
            VariableNode variableNode = (VariableNode) secondArg;
            if (function.getType() == TokenType.FUN_DEFINED_INTEGRATE ||
                    function.getType() == TokenType.FUN_UNDEFINED_INTEGRATE) {
                list.addAll(ExpressionBuilder.buildFractionAlt(FunctionFactory.newUndefinedIntegrate(), left,
                        convertNode(variableNode)));
                return list;
            }
        }
        // The second argument is converted to infix and parsed again. It must come back as a
        // three-element list, otherwise the argument count is reported as invalid.
        TreeNode<? extends Token> tree2 = buildTreeNoContext(convertNode(secondArg));
        if (!tree2.isListFunction()) {
            throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_2_3_4, function);
        }
        tree2.checkArgCount(3);
        list.addAll(ExpressionBuilder.buildFourPart(function, left,
                convertNode(tree2.getChildren().get(0)),
                convertNode(tree2.getChildren().get(1)),
                convertNode(tree2.getChildren().get(2))));
        return list;
    }

    /**
     * Converts a piecewise function to container format.
     * @param node the function node
     * @param piecewiseFunction the Piecewise function
     * @param list the existing expression list
     * @return the expression list with piecewise container syntax
     */
    private ExpressionList convertPiecewise(TreeNode<? extends Token> node, NamedFunction piecewiseFunction, ExpressionList list){
        ArrayList<TreeNode<? extends Token>> children = node.getChildren();
        // One or two children are allowed. The first must be a list of two-element rows.
        if (children.size() != 1 && children.size() != 2) {
            // Any other child count is handed to checkArgCount with 2.
            node.checkArgCount(2);
        }
        node.checkListArg(0);
        TreeNode<? extends Token> leftChild = children.get(0);
        int leftChildCount = leftChild.childCount();
        for (int j = 0; j < leftChildCount; j++) {
            leftChild.checkListArg(j);
            TreeNode<? extends Token> leftChild2 = leftChild.getChildren().get(j);
            leftChild2.checkArgCount(2);
        }
        if (node.childCount() == 2) {
            Logger.logError("AstParser", "parsePiecewiseToCalcPiecewiseSyntax not fully implement yet");
        }
        List<ExpressionList> arguments = new ArrayList<>();
        // Each row adds its two cells in order, so n rows give 2n arguments and a CalcPiecewise of
        // size n.
        for (TreeNode<? extends Token> x : leftChild.getChildren()) {
            TreeNode<? extends Token> leftChildLeftChild1 = x.getChildren().get(0);
            TreeNode<? extends Token> leftChildRightChild1 = x.getChildren().get(1);
            arguments.add(convertNode(leftChildLeftChild1));
            arguments.add(convertNode(leftChildRightChild1));
        }
        list.addAll(ExpressionBuilder.buildAlignedRows(FunctionFactory.newCalcPiecewise(leftChildCount), arguments));
        return list;
    }
}
