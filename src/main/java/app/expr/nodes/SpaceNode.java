package app.expr.nodes;

import app.expr.ExpressionList;

/**
 * A command that evaluates to no tokens, both with arguments and at top level.
 */
public class SpaceNode extends Command {
  public SpaceNode(String name) {
    super(name);
  }

  public SpaceNode() {
    this("space");
  }

  /**
   * Evaluates this node.
   * @return the empty token list
   */
  @Override
  public ExpressionList evaluate(TeXParser parser, NodeList arguments) {
    return new ExpressionList();
  }

  /**
   * Create a clone of this node.
   * @return the clone
   */
  @Override
  public Object clone() {
    // The clone keeps this node's name, so a custom name survives copying.
    return new SpaceNode(getName());
  }

  @Override
  public ExpressionList evaluateTop(TeXParser tp) {
    return new ExpressionList();
  }
}
