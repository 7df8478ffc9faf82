package app.expr.nodes;

import app.expr.ExpressionList;

/**
 * Base for nodes that produce no tokens; subclasses override only what yields output.
 */
public abstract class AbstractNode extends BaseToken {
  /**
   * Evaluates this node.
   * @return the empty token list
   */
  @Override
  public ExpressionList evaluate(TeXParser parser, NodeList arguments) {
    return new ExpressionList();
  }

  @Override
  public ExpressionList evaluateTop(TeXParser tp) {
    return new ExpressionList();
  }
}
